package app.di.component;

/**
 * The application-wide data component; DataComponentImpl builds it, and AppComponentImpl draws the
 * MusicLibrary from it.
 */
public interface DataComponent {
}
