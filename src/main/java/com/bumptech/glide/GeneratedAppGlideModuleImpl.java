/*
 * Bridges Glide's generated-module hook to the app module. Options, components and manifest
 * parsing all defer to MusicPlayerGlideModule, no modules are excluded, and request managers are
 * built as GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import app.converters.MusicPlayerGlideModule;
import app.converters.GlideRequests;

/**
 * The module Glide looks up by this name. It delegates to the app's module, MusicPlayerGlideModule,
 * and makes every request manager a GlideRequests, which GlideApp.with relies on.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One app module per instance, created in the constructor; the Context passed there is not
     * handed on.
     */
    private final MusicPlayerGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MusicPlayerGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Whether manifest-declared modules are also loaded is left to the app module.
        return appGlideModule.isManifestParsingEnabled();
    }

    /**
     * The set is empty, so no library modules are excluded.
     */
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Each build returns a GlideRequests, so a RequestManager from this Glide instance can be
        // cast to GlideRequests.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
