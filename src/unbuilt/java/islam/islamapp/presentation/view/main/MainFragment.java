/*
 * Main screen fragment: fills a RecyclerView from a MainViewModel built through a
 * Repository-backed factory, and answers MainAdapter callbacks by navigating, sharing, showing
 * dialogs or loading an ad image. The list is filled only when the "Placemark" preferences contain
 * "iPlacemark"; otherwise the progress overlay is shown. Four sources feed MainCallback instances
 * that hold this fragment, each with its own integer (0 to 3): the list state, a "key" back-stack
 * result, the Ramadan date LiveData, and an Rx subscription to PrayerCalculator.events.
 * onCreateView must run before onViewCreated, which reads viewModel; onDestroy disposes the view
 * model and the subscription.
 */
package islam.islamapp.presentation.view.main;

import fasting.FastingTimeDialog;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import congratulation.CongratulationDialog;

import io.reactivex.disposables.Disposable;

import islam.islamapp.R;
import islam.galrivio.data.receiver.ApplicationSelectorReceiver;
import islam.islamapp.presentation.view.namazSchedule.NamazScheduleActivity;

import mainlist.MainAdapter;

import mainscreen.MainCallback;
import mainscreen.MainViewModel;

import org.jetbrains.annotations.NotNull;

import prayertime.PrayerCalculator;

import repository.Repository;

import viewmodelfactory.MainViewModelFactory;

public final class MainFragment extends Fragment implements MainAdapter.Listener {
    public static final int INITIAL_VALUE;

    public MainAdapter adapter;
    public MainViewModel viewModel;
    public RecyclerView recyclerView;
    public final CongratulationDialog congratulationDialog = new CongratulationDialog();
    public final FastingTimeDialog fastingTimeDialog = new FastingTimeDialog();
    public LinearLayout progressBar;

    /**
     * Created in the constructor, so it lives as long as the fragment object, not just its view,
     * and is released only in onDestroy.
     */
    public final Disposable disposable;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Subscribing here happens before any lifecycle callback, so events that arrive before
     * onCreateView reach the callback while adapter, viewModel and the views are still unassigned.
     */
    public MainFragment() {
        MainCallback c = new MainCallback(this, 3);

        disposable = PrayerCalculator.events.subscribe(c);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.getInstance().logEvent("Show main screen", null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        progressBar = view.findViewById(R.id.progressBarMain);

        recyclerView = view.findViewById(R.id.main_recyclerView);
        // With no item animator, lists passed to submitList are applied without change animations.
        recyclerView.setItemAnimator(null);

        // A new Repository and factory are made on every onCreateView. ViewModelProvider returns
        // the MainViewModel already stored for this fragment if there is one, so the factory is
        // used only on first creation.
        Repository repository = new Repository(requireActivity().getApplicationContext(), 4);
        MainViewModelFactory factory = new MainViewModelFactory(repository);
        viewModel = new ViewModelProvider(this, factory).get(MainViewModel.class);

        // Mode 0 is MODE_PRIVATE. Without the "iPlacemark" entry, no adapter is created or
        // attached, and only the progress overlay is made visible.
        SharedPreferences prefs = requireContext().getSharedPreferences("Placemark", 0);
        if (prefs.contains("iPlacemark")) {
            adapter = new MainAdapter(this);
            recyclerView.setAdapter(adapter);
            // The first list comes synchronously from buildItems and is submitted before refresh()
            // is called.
            adapter.submitList(viewModel == null ? null : viewModel.buildItems());
            if (viewModel != null)
                viewModel.refresh();
        }
        else{
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }
        

        // Observing with the view lifecycle owner ties the observer to this view; a recreated view
        // registers a fresh one, so observers do not pile up.
        MainCallback stateObserver = new MainCallback(this,0);
        if (viewModel != null && viewModel.getLiveState() != null) {
            viewModel.getLiveState().observe(getViewLifecycleOwner(), stateObserver);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens for a value stored under "key" in the current back-stack entry's
        // SavedStateHandle, the Navigation component's channel for results delivered to a
        // destination.
        NavBackStackEntry entry = NavHostFragment.findNavController(this)
                .getCurrentBackStackEntry();
        SavedStateHandle savedStateHandle = entry == null ? null : entry.getSavedStateHandle();
        if (savedStateHandle != null)
            savedStateHandle.getLiveData("key").observe(getViewLifecycleOwner(),new MainCallback(this,1));


        if (viewModel != null && viewModel.getRamadanDateLiveData() != null)
            viewModel.getRamadanDateLiveData().observe(getViewLifecycleOwner(),new MainCallback(this,2));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposal happens in onDestroy, not onDestroyView, because the subscription was made in
        // the constructor and belongs to the fragment instance.
        if (viewModel != null)
            viewModel.dispose();
        disposable.dispose();
    }

    @Override
    public void onLocationNameClick(){
        AnalyticsLogger.getInstance().logEvent("Pressed location name to main screen", null);
    }

    @Override
    public void openAddingTimes(){
        NavController controller = NavHostFragment.findNavController(this);
        NavDestination dist = controller.getCurrentDestination();
        // Navigating only when the current destination owns the action avoids the
        // IllegalArgumentException NavController throws if a repeated tap arrives after the screen
        // has already changed.
        if (dist != null && dist.getAction(R.id.actionMainToAddingTimes) != null)
            controller.navigate(R.id.actionMainToAddingTimes,new Bundle(),null);
    }

    @Override
    public void selectLocation(@NotNull String id) {
        // Order: select the location, reload the current state from the forecast source, clear the
        // cached items before buildItems runs, then set the result on the live state observed in
        // onCreateView. setValue must be called on the main thread.
        if(viewModel != null) {
            viewModel.getLocationStore().select(id);
            viewModel.setCurrentState(viewModel.getForecastSource().load().getCurrent());
            viewModel.getCachedItems().clear();
            viewModel.getLiveState().setValue(viewModel.buildItems());
        }

    }

    @Override
    public void shareRamadanDate() {
        AnalyticsLogger.getInstance().logEvent("Ramadan event share click", null);

        FragmentActivity hostActivity = requireActivity();
        // msg stays null when viewModel is null, so the share carries no text.
        String msg = null;
        if (viewModel != null)
            msg = viewModel.getStringProvider().getString(R.string.ramadanDateSharing,viewModel.getCurrentState().currentForecastDay.getDate().getText());

        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(hostActivity);
        intentBuilder.setType("text/plain");
        intentBuilder.setText(msg);
        Intent i = intentBuilder.getIntent();
        Intent chooser;

        // On API 22 and up, the chooser gets an IntentSender for a broadcast to
        // ApplicationSelectorReceiver tagged REQUEST_CODE=SHARE_RAMADAN_DATE; the system fires it
        // with the chosen component once the user picks an app. Older versions use a plain
        // chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            String key = "REQUEST_CODE";
            String data = "SHARE_RAMADAN_DATE";

            Intent receiverIntent = new Intent(hostActivity, ApplicationSelectorReceiver.class);
            receiverIntent.putExtra(key, data);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every share reuse and update the same
            // PendingIntent. From Android 12 a mutability flag is required, and FLAG_MUTABLE lets
            // the system add the chosen-component extra.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                flags |= PendingIntent.FLAG_MUTABLE;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(hostActivity, 0, receiverIntent, flags);
            chooser = Intent.createChooser(i, null, pendingIntent.getIntentSender());
        } else {
            chooser = Intent.createChooser(i, null);
        }
        startActivity(chooser);
    }

    @Override
    public void showRamadanCongratulation() {
        // Both dialogs are single instances created with the fragment; the isVisible check keeps a
        // second show call off an instance that is already on screen.
        if (!congratulationDialog.isVisible()) {
            AnalyticsLogger.getInstance().logEvent("Congratulate ramadan show", null);
            congratulationDialog.show(getParentFragmentManager(), null);
        }
    }

    @Override
    public void showFastingTimeSchedule() {
        if (!fastingTimeDialog.isVisible()){
            AnalyticsLogger.getInstance().logEvent("Show fasting time schedule", null);
            fastingTimeDialog.show(getParentFragmentManager(), null);
        }
    }

    @Override
    public void loadAdImage(@Nullable String url, @Nullable String link, @Nullable String id) {
        // The gray placeholder applies while loading. The loaded bitmap goes to an AdImageTarget,
        // which logs the ad id and opens the link. requireContext throws IllegalStateException if
        // the fragment is not attached.
        ColorDrawable placeholder = new ColorDrawable(Color.GRAY);
        RequestBuilder<Bitmap> r = Glide.with(requireContext())
                .asBitmap()
                .load(url)
                .placeholder(placeholder);
        AdImageTarget target = new AdImageTarget(id, link,this);
        r.into(target);
    }

    @Override
    public void openNamazSchedule() {
        Intent intent = new Intent(requireContext(), NamazScheduleActivity.class);
        startActivity(intent);
        // Calling overridePendingTransition(0,0) right after startActivity turns off the opening
        // animation for the schedule screen.
        requireActivity().overridePendingTransition(0,0);
    }
}
