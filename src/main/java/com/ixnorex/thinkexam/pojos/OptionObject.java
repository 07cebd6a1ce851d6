package com.ixnorex.thinkexam.pojos;

/**
 * One answer option of a question page: its text and the letter ("a" to "h") it is stored under,
 * which stays with the text when the options are shuffled.
 */
public class OptionObject {

    private String OptionText;

    private String OptionAlphabet;

    public String getOptionText() {
        return OptionText;
    }

    public void setOptionText(String optionText) {
        OptionText = optionText;
    }

    public String getOptionAlphabet() {
        return OptionAlphabet;
    }

    public void setOptionAlphabet(String optionAlphabet) {
        OptionAlphabet = optionAlphabet;
    }
}
