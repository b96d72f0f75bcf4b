/*
 * Declares callback contracts for loading tasks: loaded, one task loaded, or data unavailable.
 */
package com.pritefen.data.source;

public interface TasksDataSource {

    interface LoadTasksCallback {

        void onTasksLoaded();
    }

    interface GetTaskCallback {

        void onTaskLoaded();

        void onDataNotAvailable();
    }
}
