package app.di.component;

/**
 * The application-wide data component; DataComponentImpl builds it, and
 * ConfigPersistentComponentImpl draws the MusicLibrary from it.
 */
public interface DataComponent {
}
