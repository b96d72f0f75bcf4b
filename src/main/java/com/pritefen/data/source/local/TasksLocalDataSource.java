package com.pritefen.data.source.local;

import android.content.Context;

import com.pritefen.data.source.TasksDataSource;

/**
 * Device-storage source of the tasks repository.
 */
public class TasksLocalDataSource implements TasksDataSource {
    private static TasksLocalDataSource INSTANCE;

    private TasksLocalDataSource() {
    }

    /**
     * The context is what a device store opens with; this source has nothing stored yet.
     */
    public static TasksLocalDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TasksLocalDataSource();
        }
        return INSTANCE;
    }
}
