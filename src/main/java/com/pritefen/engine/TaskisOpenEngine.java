package com.pritefen.engine;

/**
 * Whether the task entrance of the bottom bar is open (TASK_IS_OPEN_TASK_BAR).
 */
public class TaskisOpenEngine {

    /**
     * Told whether the task entrance is open: 1 open, anything else closed.
     */
    public interface TaskIsOpen {
        void isOepn(int isOpen);
    }
}
