/*
 * Builds ViewModels for a ViewModelProvider using one of three strategies, chosen by the kind tag,
 * with payload holding what that strategy needs. Kind 0 builds a Hilt view-model component from
 * the payload builder and looks the class up in its plain or assisted map. Kind 1 finds the
 * Application from the payload activity and builds a retained component. Any other kind scans the
 * payload initializer array. The payload is cast unchecked in create, so kind and payload type
 * must agree or a ClassCastException follows.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints

class ViewModelFactory(
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : ViewModelProvider.Factory {
    /**
     * Every kind other than 0 or 1 goes to the initializer path, so 2 only has to differ from
     * those two values.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(2, initializers)
    
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        when (kind) {
            0 -> createHiltViewModelFactory(payload as ViewModelComponentBuilder, modelClass, extras)
            1 -> createRetainedComponentViewModelFactory(payload as ComponentActivity, extras)
            else -> createInitializerViewModelFactory(modelClass, payload as Array<out ViewModelInitializer<*>>,
                extras)
        }
    
    
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> createHiltViewModelFactory(
        viewModelComponentBuilder: ViewModelComponentBuilder,
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        
        // The registry becomes the component's lifecycle and is closed through the addCloseable
        // call at the end.
        val closeableRegistry = CloseableRegistry()
        val savedStateHandle = extras.createSavedStateHandle()
        val viewModelComponent = viewModelComponentBuilder
            .savedStateHandle(savedStateHandle)
            .viewModelLifecycle(closeableRegistry)
            .build()
        
        val hiltViewModelMap = EntryPoints.get(viewModelComponent, HiltViewModelEntryPoint::class.java)
            .hiltViewModelMap
        val factory = hiltViewModelMap[modelClass]
        
        // Read as a function with a receiver and invoked only in the assisted branch, where the
        // assisted factory is the receiver.
        val creationExtras = extras[HiltViewModelFactory.VIEW_MODEL_CREATION_CALLBACK_PROVIDER_KEY] as (Any.() -> ViewModel)?
        val hiltViewModelAssistedMap = EntryPoints.get(
            viewModelComponent,
            HiltViewModelEntryPoint::class.java).hiltViewModelAssistedMap
        val creationCallback = hiltViewModelAssistedMap[modelClass]
        
        // The class may sit in only one of the two maps, and the callback in extras must be
        // present exactly when the assisted map holds it; every other combination throws.
        val viewModel = if(creationCallback == null) {
            
            if(creationExtras != null)
                throw IllegalStateException("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
            
            if(factory == null)
                throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
            
            factory.get()
        } else {
            
            if (factory != null)
                throw java.lang.AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
            
            if (creationExtras == null)
                throw IllegalStateException("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
            
            creationExtras(creationCallback)
        }
        // Closing the registry is tied to the ViewModel's own closeables, so both end together.
        viewModel.addCloseable(closeableRegistry::close)
        return viewModel as T
    }
    
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> createRetainedComponentViewModelFactory(
        activity: ComponentActivity,
        extras: CreationExtras
    ): T {
        val savedStateHandleHolder = SavedStateHandleHolder()
        savedStateHandleHolder.extras = extras
        val applicationContext = activity.applicationContext
        val application: Application
        if (applicationContext is Application) {
            application = applicationContext
        } else {
            // Unwrap context wrappers until the Application is reached
            var context: Context = applicationContext
            // Follows baseContext links one step at a time. For example, a wrapper around a
            // wrapper around the Application takes two steps, while reaching a context that is
            // neither a wrapper nor an Application throws.
            do {
                if (context !is ContextWrapper) {
                    throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                }
                context = context.baseContext
            } while (context !is Application)
            application = context as Application
        }
        // The holder already carries the extras when it is passed to the component builder.
        val retainedViewModelComponent = EntryPoints.get(application, ActivityRetainedComponentEntryPoint::class.java)
            .retainedComponentBuilder()
            .savedStateHandleHolder(savedStateHandleHolder)
            .build()
        
        return RetainedViewModelFactory(retainedViewModelComponent, savedStateHandleHolder) as T
    }
    
    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewModel> createInitializerViewModelFactory(
        modelClass: Class<T>,
        initializers: Array<out ViewModelInitializer<*>>,
        extras: CreationExtras
    ): T {
        // Compares Kotlin classes for equality, so a subclass does not match, and the first
        // matching entry wins when there are duplicates.
        val initializer: ViewModelInitializer<*>? = initializers.firstOrNull { it.clazz == modelClass.kotlin }
        // A missing initializer and an initializer that returns null both yield null here, so the
        // require below fails with IllegalArgumentException.
        val vm = initializer?.initializer?.invoke(extras) as ViewModel?
        require(vm != null) {
            "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
        }
        return vm as T
    }
}
