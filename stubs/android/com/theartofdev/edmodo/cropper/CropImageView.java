// Stand-in for Android-Image-Cropper's CropImageView (2.x API), which no registry here serves:
// the app only names its Guidelines enum (CropImage.activity(uri).setGuidelines(...)).
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }
}
