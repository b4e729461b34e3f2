package app.core;

public final class TransactionServiceFactory implements e43 {
    public final cj7<TransactionRepository> repositoryProvider;

    public TransactionServiceFactory(cj7<TransactionRepository> provider) {
        this.repositoryProvider = provider;
    }

    /**
     * Every call builds a new TransactionService around the repository the provider returns at
     * that moment.
     */
    @Override
    public final Object get() {
        TransactionRepository repository = this.repositoryProvider.get();
        return new TransactionService(repository);
    }
}
