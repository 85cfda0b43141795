/*
 * Builds the FeedbackRepository from a DatabaseReference, a Context and a LocationFacadeApi,
 * handed in that order to RepositoryModule.provideEvaluationRepository. get() resolves all three
 * providers on each call and keeps no result. The binding is for FeedbackRepository, even though
 * the factory and the module method use the evaluation name.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import com.google.firebase.database.DatabaseReference;
import dagger.internal.Factory;
import islam.galrivio.data.repository.FeedbackRepository;
import javax.inject.Provider;
import ru.galrivio.location.api.LocationFacadeApi;

public final class EvaluationRepositoryFactory implements Factory<FeedbackRepository> {
  private final RepositoryModule module;

  /**
   * Same DatabaseReference type that DatabaseReferenceFactory supplies and that
   * DonateRepositoryFactory also consumes.
   */
  private final Provider<DatabaseReference> databaseReferenceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationFacadeApi> locationFacadeApiProvider;

  public EvaluationRepositoryFactory(RepositoryModule module,
      Provider<DatabaseReference> databaseReferenceProvider, Provider<Context> contextProvider,
      Provider<LocationFacadeApi> locationFacadeApiProvider) {
    this.module = module;
    this.databaseReferenceProvider = databaseReferenceProvider;
    this.contextProvider = contextProvider;
    this.locationFacadeApiProvider = locationFacadeApiProvider;
  }

  @Override
  public FeedbackRepository get() {
    // Providers are resolved left to right before the module runs, starting with the database
    // reference. An exception in an earlier provider means later ones are never asked.
    return provideEvaluationRepository(module, databaseReferenceProvider.get(), contextProvider.get(), locationFacadeApiProvider.get());
  }

  public static EvaluationRepositoryFactory create(RepositoryModule module,
      Provider<DatabaseReference> databaseReferenceProvider, Provider<Context> contextProvider,
      Provider<LocationFacadeApi> locationFacadeApiProvider) {
    return new EvaluationRepositoryFactory(module, databaseReferenceProvider, contextProvider, locationFacadeApiProvider);
  }

  public static FeedbackRepository provideEvaluationRepository(RepositoryModule instance,
      DatabaseReference databaseReference, Context context,
      LocationFacadeApi locationFacadeApi) {
    // A null repository from the module becomes a NullPointerException here.
    return checkNotNullFromProvides(instance.provideEvaluationRepository(databaseReference, context, locationFacadeApi));
  }
}
