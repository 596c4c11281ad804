package app.di.component;

/**
 * Interface with no members; AppComponentImpl.builder() produces its implementation.
 */
public interface AppComponent
{
}
