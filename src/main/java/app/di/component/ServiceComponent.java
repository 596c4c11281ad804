package app.di.component;

/**
 * Interface with no members, implemented by ServiceComponentImpl inside AppComponentImpl.
 */
public interface ServiceComponent
{
}
