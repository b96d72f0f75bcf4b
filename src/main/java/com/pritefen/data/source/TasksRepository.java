package com.pritefen.data.source;

import com.pritefen.data.source.local.TasksLocalDataSource;
import com.pritefen.data.source.remote.TasksRemoteDataSource;

public class TasksRepository implements TasksDataSource{

    private static TasksRepository INSTANCE = null;

    private final TasksDataSource mTasksRemoteDataSource;
    private final TasksDataSource mTasksLocalDataSource;

    private TasksRepository(TasksDataSource tasksRemoteDataSource, TasksDataSource tasksLocalDataSource) {
        this.mTasksRemoteDataSource = tasksRemoteDataSource;
        this.mTasksLocalDataSource = tasksLocalDataSource;
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param mTaskRemoteDataSource the backend data source
     * @param mTaskLocalDataSource  the device storage data source
     * @return the {@link TasksRepository} instance
     */
    public static TasksRepository getInstance(TasksDataSource mTaskRemoteDataSource,
                                              TasksDataSource mTaskLocalDataSource) {
        // Only the first call's sources are used. Later calls return the existing instance and
        // ignore their arguments.
        if (INSTANCE == null) {
            INSTANCE = new TasksRepository(mTaskRemoteDataSource, mTaskLocalDataSource);
        }
        return INSTANCE;
    }

    /**
     * The cast throws ClassCastException if the first getInstance call passed a different
     * TasksDataSource type.
     */
    public TasksLocalDataSource getLocalSource() {
        return (TasksLocalDataSource) this.mTasksLocalDataSource;
    }

    /**
     * Same as above: works only if the first caller passed a TasksRemoteDataSource.
     */
    public TasksRemoteDataSource getRemoteSource() {
        return (TasksRemoteDataSource) this.mTasksRemoteDataSource;
    }
}
