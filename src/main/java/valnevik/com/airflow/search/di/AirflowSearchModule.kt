/*
 * Wires the search feature's dependencies with Koin in three layers: one
 * LocalSearchStateRepository over the "saved_search" preferences file, load and save use cases
 * built on that repository, and view models for the search screen and the passenger picker. On API
 * 23 and up the preferences are encrypted, and below that the plain file is used. Each layer
 * resolves its dependencies from the layer below. SearchCities is not declared in these modules,
 * so it must also be registered in the Koin graph.
 */
package valnevik.com.airflow.search.di

import airflow.cities.domain.usecase.SearchCities
import android.content.Context
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import valnevik.com.airflow.search.domain.repository.LocalSearchStateRepository
import valnevik.com.airflow.search.domain.usecase.LoadSearchData
import valnevik.com.airflow.search.domain.usecase.SaveSearchData
import valnevik.com.airflow.search.presentation.viewmodel.AirflowSearchViewModel
import valnevik.com.airflow.search.presentation.viewmodel.PassengerPickerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchDataModule =
    module {
        single {
            // The plain handle is opened first on the same file name so the catch branch can wipe
            // that file when the encrypted open fails.
            val sharedPref =
                androidContext().getSharedPreferences("saved_search", Context.MODE_PRIVATE)
            val encryptSharedPref =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // getOrCreate reuses the Keystore key with this spec if it exists, so earlier
                    // data stays readable.
                    val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    try {
                        EncryptedSharedPreferences.create(
                            "saved_search",
                            masterKey,
                            androidContext(),
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                        )
                    } catch (exception: Exception) {
                        // Stored data can't be opened; wipe the file and create it again
                        sharedPref.edit().clear().apply()
                        // This second attempt is not wrapped in a try, so if it throws too, the
                        // single definition fails to build.
                        EncryptedSharedPreferences.create(
                            "saved_search",
                            masterKey,
                            androidContext(),
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                        )
                    }
                } else {
                    sharedPref
                }
            LocalSearchStateRepository(encryptSharedPref)
        }
    }

val searchDomainModule =
    module {
        // factory returns a new use case on each request, but every instance shares the one
        // repository from single.
        factory {
            LoadSearchData(
                repository = get<LocalSearchStateRepository>(),
            )
        }
        factory {
            SaveSearchData(
                repository = get<LocalSearchStateRepository>(),
            )
        }
    }

val searchPresentationModule =
    module {
        viewModel {
            AirflowSearchViewModel(
                loadSearchData = get<LoadSearchData>(),
                saveSearchData = get<SaveSearchData>(),
                searchCities = get<SearchCities>(),
            )
        }

        viewModel {
            PassengerPickerViewModel()
        }
    }

/**
 * Load this list into Koin so every get call above can be resolved.
 */
val airflowSearchModules =
    listOf(
        searchDataModule,
        searchDomainModule,
        searchPresentationModule,
    )
