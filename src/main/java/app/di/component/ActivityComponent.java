package app.di.component;

/**
 * Interface with no members, implemented by ActivityComponentImpl.
 */
public interface ActivityComponent
{
}
