/*
 * Builds one object per call to get(), chosen by the id fixed at construction, from the value of
 * the stored InstanceSource. Id 0 wraps that value in a new LibraryDaoImpl. Id 1 returns it as a
 * DataManager, and any other id returns it as a LibraryDaoImpl. In those two pass-through cases a
 * null value is rejected with a NullPointerException.
 */
package app.data.dao;

import binding.BindingFactory;

import com.mbm_soft.palvisionplatinum.data.local.db.AppDatabase;

import di.AppModule;

import inject.InstanceSource;

import manager.DataManager;

public final class DaoFactory implements BindingFactory {
    /**
     * Selects the branch in get(): 0 and 1 each have their own case, and every other value,
     * negative ones included, takes the default.
     */
    public final int id;
    public final InstanceSource provider;

    public DaoFactory(AppModule module, InstanceSource provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The provider is asked again on every call, so case 0 creates a new LibraryDaoImpl each
        // time get() runs.
        switch (id) {
            case 0:
                return new LibraryDaoImpl((AppDatabase) provider.get());
            case 1:
                {
                    DataManager manager = (DataManager) provider.get();
                    if (manager == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return manager;
                }
            default:
                {
                    LibraryDaoImpl libraryDao = (LibraryDaoImpl) provider.get();
                    if (libraryDao == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return libraryDao;
                }
        }
    }

    /**
     * Fixes id to 0, so get() always builds a LibraryDaoImpl from the provider's value.
     */
    public DaoFactory(InstanceSource provider) {
        id = 0;
        this.provider = provider;
    }
}
