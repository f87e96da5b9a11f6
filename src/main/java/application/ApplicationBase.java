package application;

import android.app.Application;

/** The application class the app declares, under BaseApplication's component handling. */
public abstract class ApplicationBase extends Application {
}
