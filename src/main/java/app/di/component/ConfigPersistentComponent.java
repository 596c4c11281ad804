/*
 * Declares the two child-component factories, each taking the module for the component it returns.
 */
package app.di.component;

import app.di.module.ActivityModule;
import app.di.module.FragmentModule;

/**
 * ConfigPersistentComponentImpl.builder() produces its implementation, which hands out the
 * activity and fragment components.
 */
public interface ConfigPersistentComponent
{
    ActivityComponent activityComponent(ActivityModule module);

    FragmentComponent fragmentComponent(FragmentModule module);
}
