// Stand-in for Play services' Tasks under its readable name (I0.a_2, its obfuscated name, holds the other statics).
package com.google.android.gms.tasks;

import app.tasks.Task;

public final class Tasks extends I0.a_2 {
    public static Task whenAllComplete(Task... tasks) { return null; }
}
