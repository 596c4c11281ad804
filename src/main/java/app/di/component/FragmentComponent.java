package app.di.component;

/**
 * Interface with no members, implemented by FragmentComponentImpl inside AppComponentImpl.
 */
public interface FragmentComponent
{
}
