package com.pritefen.ui.mypage.view;

/**
 * One step of GoodStuffHorizontalStepView: its label and whether it is done, current or to come.
 */
public class StepBean {
    public static final int STEP_UNDO = -1;
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;

    private String name;
    private int state;

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
