/*
 * Declares the binding that supplies StorageRepositoryImpl as the StorageRepository.
 */
package de.rendavia.mticket.peer.storage;

public interface StorageModule {
    StorageRepository storageRepository(StorageRepositoryImpl storageRepository);
}
