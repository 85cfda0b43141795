/*
 * Supplies a Firebase DatabaseReference from StorageModule.provideDatabaseReference, which takes
 * no arguments, so this factory holds only the module. DonateRepositoryFactory and
 * EvaluationRepositoryFactory both take a DatabaseReference as an input.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.google.firebase.database.DatabaseReference;
import dagger.internal.Factory;

public final class DatabaseReferenceFactory implements Factory<DatabaseReference> {
  private final StorageModule module;

  public DatabaseReferenceFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public DatabaseReference get() {
    return provideDatabaseReference(module);
  }

  public static DatabaseReferenceFactory create(StorageModule module) {
    return new DatabaseReferenceFactory(module);
  }

  public static DatabaseReference provideDatabaseReference(StorageModule instance) {
    // A null reference from the module is rejected with NullPointerException.
    return checkNotNullFromProvides(instance.provideDatabaseReference());
  }
}
