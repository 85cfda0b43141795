/*
 * Shows a bottom sheet that lists prayer times, each with a visibility switch. onCreateView keeps
 * the RecyclerView. onViewCreated then takes an AddingTimesViewModel from the activity's model
 * store, creating one through AddingTimesFactory only when none is stored under its default key,
 * and fills a TimesAdapter from the model's built items. A switch click flips an entry in the
 * model's timesVisibility map and rebuilds the list. On pause the map goes to an earlier back
 * stack entry's saved state, and on stop it is saved through PrayerTimesProvider before
 * NotificationService is started.
 */
package islam.islamapp.presentation.view.addingTimes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.z_2;
import androidx.navigation.c_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import islam.islamapp.R;
import islam.prayertimes.notifications.NotificationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import o9.AddingTimesFactory;
import o9.AddingTimesViewModel;
import o9.DialogSetup;
import o9.SpacingDecoration;
import o9.TimesAdapter;

import pa.PrayerName;

import ma.PrayerTimesProvider;

import b1.BackStackEntry;

import z0.BaseViewModel;
import z0.KeyedFactory;
import z0.ModelStore;
import z0.ModelStoreOwner;
import z0.StateHandle;
import z0.ViewModelFactory;
import z0.ViewModelInjector;

import g.KeyBuilder;

import y.NullChecks;

/**
 * This class in a BottomSheetDialogFragment, show a list of times (Adhan Times) and
 * whether each of them is visible.
 * This class contain an adapter that´s used to bin the data to the screens,
 * also a ViewModel class.
 */
public final class AddingTimesFragment extends BottomSheetDialogFragment implements
        TimesAdapter.OnTimeClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Stays null until onViewCreated assigns it; each read of it throws through
     * throwUninitializedProperty while it is still null.
     */
    public AddingTimesViewModel viewModel;
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    public RecyclerView recyclerView;
    public TimesAdapter adapter;

    /**
     * This method run when the user click on the switch.
     * It change the visibility state of the clicked switch and update the adapter.
     */
    @Override
    public void onTimeClick(int position, PrayerName timeName) {
        NullChecks.checkNotNullParameter(timeName, "timeName");

        TimesAdapter adapter = this.adapter;
        if (adapter == null) {
            NullChecks.throwUninitializedProperty("adapter");
            throw null;
        }
        AddingTimesViewModel timesViewModel = this.viewModel;
        if (timesViewModel == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }

        NullChecks.checkNotNullParameter(timeName, "timeName");
        // The map must already hold timeName, since a missing key gives null and fails
        // checkNotNull; the value is inverted in place, so true becomes false and false becomes
        // true.
        HashMap<PrayerName, Boolean> times = timesViewModel.timesVisibility;
        Boolean isFlagOn = times.get(timeName);
        NullChecks.checkNotNull(isFlagOn);
        times.put(timeName, !isFlagOn);

        // The whole item list is rebuilt from the map, and notifyDataSetChanged redraws every row,
        // not only the clicked position.
        adapter.items = ((AddingTimesViewModel) timesViewModel)
                .buildItems();
        RecyclerView.Adapter adapterBase = this.adapter;
        if (adapterBase == null) {
            NullChecks.throwUninitializedProperty("adapter");
            throw null;
        }
        adapterBase.notifyDataSetChanged();
    }

    /**
     * This method is called to have the fragment instantiate its user interface view.
     * @return Return the View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");

        // Inflated against the container without attaching, so the fragment machinery adds the
        // view itself.
        View inflate = inflater
                .inflate(R.layout.adding_times_fragment, container, false);
        NullChecks.checkNotNullExpressionValue(inflate, "view");
        View findViewById = inflate.findViewById(R.id.recyclerViewMainSettings2);
        NullChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recyclerViewMainSettings2)");
        this.recyclerView = (RecyclerView) findViewById;
        return inflate;
    }

    /**
     * This method is called when the Fragment is no longer resumed.
     * This is generally tied to Activity.onPause of the containing Activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Walks the BackStackEntry collection in h from its last element towards its first.
        Iterator<BackStackEntry> descendingIterator = NavHostFragment.findNavController(this).h.descendingIterator();

        //get previous entry
        BackStackEntry previousEntry = null;
        // The last element is skipped, so the search starts one step back from it.
        if (descendingIterator.hasNext()) {
            descendingIterator.next();
        } 
        while (descendingIterator.hasNext()) {

            BackStackEntry entry = descendingIterator.next();
            // Entries whose destination is an instance of c_2 are passed over; the first other
            // entry found receives the map.
            if (!(entry.destination instanceof c_2)) {
                previousEntry = entry;
                break;
            }
        }
        BackStackEntry entry = previousEntry;
        // If no such entry exists, or it has no saved state handle, nothing is stored and onPause
        // does not touch viewModel.
        if (entry != null) {
            StateHandle savedStateHandle = entry.getSavedStateHandle();
            if (savedStateHandle != null) {
                AddingTimesViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    NullChecks.throwUninitializedProperty("viewModel");
                    throw null;
                }
                // The visibility map is placed under the key "key" in that entry's saved state.
                savedStateHandle.set("key", viewModel.timesVisibility);
            }
        }
    }


    /**To run the service after fragment is close */
    @Override
    public void onStop() {
        AddingTimesViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            NullChecks.throwUninitializedProperty("viewModel");
            throw null;
        }
        PrayerTimesProvider prayerTimesProvider = (PrayerTimesProvider) viewModel
                .resources.n;

        HashMap<PrayerName, Boolean> hashmap = viewModel.timesVisibility;
        NullChecks.checkNotNullParameter(prayerTimesProvider, "timeIsVisible");
        NullChecks.checkNotNullParameter(hashmap, "value");

        // The map is persisted through the provider before NotificationService is started, and
        // both happen before super.onStop.
        prayerTimesProvider.saveVisibility(hashmap);

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at this point.
        requireActivity().startService(new Intent(getActivity(), NotificationService.class));
        super.onStop();
    }

    /**This method is called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The model store belongs to the activity, so the view model and its map outlive this
        // fragment and are shared with any later instance of it in the same activity.
        ModelStoreOwner storeOwner = requireActivity();
        Context requireContext = requireContext();
        NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
        z_2 addingTimesResources = new z_2(requireContext, 19);
        ViewModelFactory instantiate = new AddingTimesFactory(addingTimesResources);

        ModelStore viewModelStore = storeOwner.getViewModelStore();
        String canonicalClassName = AddingTimesViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which sends control to
        // the IllegalArgumentException at the end.
        if (canonicalClassName != null) {
            Class<AddingTimesViewModel> clazz = AddingTimesViewModel.class;
            // The store key is the prefix "androidx.lifecycle.ViewModelProvider.DefaultKey:"
            // followed by the canonical name of AddingTimesViewModel.
            String stringPlus = KeyBuilder.build("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalClassName);
            BaseViewModel viewModelRef = viewModelStore.models.get(stringPlus);
            // A stored object of the right class is reused, and a factory that is a
            // ViewModelInjector is told of the reuse through onReuse.
            if (clazz.isInstance(viewModelRef)) {
                if (instantiate instanceof ViewModelInjector) {
                        ((ViewModelInjector) instantiate).onReuse(viewModelRef);
                }
            } else {if (instantiate instanceof KeyedFactory) {
                    // Otherwise a new model is created, from the key when the factory is a
                    // KeyedFactory and from the class alone when it is not.
                    KeyedFactory viewModelFactory = (KeyedFactory) instantiate;
                    viewModelRef = viewModelFactory.createKeyed(stringPlus, AddingTimesViewModel.class);
                } else {viewModelRef = instantiate.create(AddingTimesViewModel.class);
                }

                // put returns the object previously under that key; any such object was not an
                // AddingTimesViewModel, and its onCleared runs as it is replaced.
                BaseViewModel viewModel = viewModelStore.models.put(stringPlus, viewModelRef);
                if (viewModel != null) {
                    viewModel.onCleared();
                }
            }
            NullChecks.checkNotNullExpressionValue(viewModelRef,
                    "ViewModelProvider(requireActivity(), AddingTimesFactory(AddingTimesResources(requireContext()))).get(AddingTimesViewModel::class.java)");
            this.viewModel = (AddingTimesViewModel) viewModelRef;
            ArrayList<Object> buildItemsList = this.viewModel
                    .buildItems();

            TimesAdapter adapter = new TimesAdapter(buildItemsList, this);
            this.adapter = adapter;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                NullChecks.throwUninitializedProperty("recyclerView");
                throw null;
            }
            Resources resources = getResources();
            recyclerView.g(new SpacingDecoration(resources));
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 == null) {
                NullChecks.throwUninitializedProperty("recyclerView");
                throw null;
            }
            TimesAdapter adapter2 = this.adapter;
            if (adapter2 == null) {
                NullChecks.throwUninitializedProperty("adapter");
                throw null;
            }
            recyclerView2.setAdapter(adapter2);
            return;
        }
        throw new IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels");
    }

    /**
     * Creates the bottom sheet dialog and sets the listener that runs when it is shown.
     * @return returns a Dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)
                super.onCreateDialog(savedInstanceState);
        // DialogSetup.INSTANCE runs when the bottom sheet dialog is shown.
        bottomSheetDialog.setOnShowListener(DialogSetup.INSTANCE);
        return (Dialog) bottomSheetDialog;
    }
}
