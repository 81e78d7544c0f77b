/*
 * Adds nothing to FileProvider, so all content URI sharing behaviour is inherited unchanged.
 */
package com.ixnorex.aknsolutions.helper;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
