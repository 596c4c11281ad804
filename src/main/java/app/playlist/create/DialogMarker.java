package app.playlist.create;

/**
 * Empty marker interface; it declares no members.
 */
public interface DialogMarker {
}
