package com.ixnorex.thinkexam.activities;

import retrofit2.Callback;

/**
 * The reply handler of the instructions request. The dialogs it opens get their listeners from it,
 * and those listeners reach the screen through instructions.
 */
public abstract class InstructionsDialogs implements Callback<String> {

    public final Instructions instructions;

    public InstructionsDialogs(Instructions instructions) {
        this.instructions = instructions;
    }
}
