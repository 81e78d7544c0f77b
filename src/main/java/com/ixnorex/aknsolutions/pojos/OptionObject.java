/*
 * Stores one answer option as a label string and a text string. The two fields are
 * package-private, so classes in this package can read them directly as well as through the
 * accessors.
 */
package com.ixnorex.aknsolutions.pojos;

public class OptionObject {
    String optionAlphabet;
    String optionText;

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public String getOptionAlphabet() {
        return optionAlphabet;
    }

    public void setOptionAlphabet(String optionAlphabet) {
        this.optionAlphabet = optionAlphabet;
    }
}
