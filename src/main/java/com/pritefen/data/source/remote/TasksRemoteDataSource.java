/*
 * Holds a single backend source, created on the first getInstance call and returned by every later
 * one; the private constructor stops other code from making more.
 */
package com.pritefen.data.source.remote;

import com.pritefen.data.source.TasksDataSource;

/**
 * Backend source of the tasks repository.
 */
public class TasksRemoteDataSource implements TasksDataSource {
    private static TasksRemoteDataSource INSTANCE;

    private TasksRemoteDataSource() {
    }

    public static TasksRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TasksRemoteDataSource();
        }
        return INSTANCE;
    }
}
