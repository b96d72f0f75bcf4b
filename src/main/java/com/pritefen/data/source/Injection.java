/*
 * Supplies the shared TasksRepository, built from the remote and local task data source
 * singletons.
 */
package com.pritefen.data.source;

import android.content.Context;

import com.google.gson.internal.$Gson$Preconditions;
import com.pritefen.data.source.local.TasksLocalDataSource;
import com.pritefen.data.source.remote.TasksRemoteDataSource;

public class Injection {


    public static TasksRepository provideTasksRepository(Context context) {
        // Throws NullPointerException on a null context, before any source is created.
        $Gson$Preconditions.checkNotNull(context);
        // getInstance keeps the first repository, so later calls return it whatever sources they
        // pass.
        return TasksRepository.getInstance(TasksRemoteDataSource.getInstance(),
                TasksLocalDataSource.getInstance(context));
    }
}
