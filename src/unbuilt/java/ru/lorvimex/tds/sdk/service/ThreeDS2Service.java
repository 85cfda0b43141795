/*
 * Runs the SDK lifecycle. initialize configures a shared JSON mapper, keeps the context, parameter
 * store and UI customization, runs SdkInitializer and stores the collected device data as a JSON
 * string in sdkInfo. createTransaction then encrypts that string with the directory server's
 * device info key and passes it, with the mapper, certificates and customization, into a new
 * Transaction. The initialized flag gates the public calls, and cleanup clears it so initialize
 * can run again. setCertificatesProvider has to be called before createTransaction, which
 * dereferences the provider.
 */
package ru.lorvimex.tds.sdk.service;

import api.ConfigParameterStore;
import api.InvalidInputException;
import api.SdkRuntimeException;
import api.ThreeDSService;
import api.UiCustomization;
import api.Warning;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import errors.IllegalStateError;
import ru.lorvimex.tds.sdk.crypto.CertificatesProvider;
import ru.lorvimex.tds.sdk.crypto.TransactionCertificates;
import ru.lorvimex.tds.sdk.deviceinfo.CollectionStatus;
import ru.lorvimex.tds.sdk.deviceinfo.DataParameter;
import ru.lorvimex.tds.sdk.deviceinfo.DeviceInfoCollector;
import ru.lorvimex.tds.sdk.jwe.JweCrypto;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.model.DeviceInfo;
import ru.lorvimex.tds.sdk.security.SdkInitializer;
import ru.lorvimex.tds.sdk.transaction.Transaction;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;

public final class ThreeDS2Service implements ThreeDSService {
    public Context context;
    public CertificatesProvider certificatesProvider;
    public ConfigParameterStore paramsStore;
    public String sdkInfo;
    public SdkInitializer sdkWarningsHolder;
    public SdkUiCustomization uiCustomization;
    public ObjectMapper mapper;
    /**
     * Set by compareAndSet at the start of initialize, so of two concurrent callers only one
     * proceeds; it is cleared again by cleanup or by a failed initialize.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Locale locale;

    @Override
    public void initialize(Context context, ConfigParameterStore configParameters, String language, UiCustomization customization) {
        // The customization is cast to SdkUiCustomization, so any other UiCustomization
        // implementation fails here with ClassCastException.
        initialize(context, configParameters, language, (SdkUiCustomization) customization);
    }

    public final void checkInitialized() {
        if (!this.initialized.get()) {
            throw new IllegalStateError("You must call initialize first.", 5);
        }
    }

    @Override
    public void cleanup(Context context) {
        // Only the flag, sdkInfo and mapper are reset; context, store and customization keep their
        // references until the next initialize overwrites them.
        checkInitialized();
        this.initialized.set(false);
        this.sdkInfo = null;
        this.mapper = null;
    }

    public final String buildDeviceInfoJson() throws JsonProcessingException {
        DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector(this.mapper, this.context, this.paramsStore.getParamValue("common", "sdkAppId"), "", this.locale);
        // Each parameter lands in exactly one map. A passed permission check with a nonblank value
        // goes to deviceData, and a blank or null value records VALUE_IS_BLANK. A failed check or
        // a SecurityException records PERMISSION_REQUIRED, and any other exception is logged and
        // records PARAM_NOT_SUPPORTED.
        for (DataParameter dataParameter : deviceInfoCollector.collectableParams) {
            if (deviceInfoCollector.checkPermissions(dataParameter)) {
                try {
                    DataParameter.Reader reader = dataParameter.reader;
                    if (reader != null) {
                        reader.read(dataParameter);
                    }
                    String value = dataParameter.value;
                    if (value == null || value.trim().isEmpty()) {
                        deviceInfoCollector.unavailableParams.put(dataParameter.name, CollectionStatus.VALUE_IS_BLANK.value);
                    } else {
                        deviceInfoCollector.deviceData.put(dataParameter.name, dataParameter.value);
                    }
                } catch (SecurityException e) {
                    deviceInfoCollector.unavailableParams.put(dataParameter.name, CollectionStatus.PERMISSION_REQUIRED.value);
                } catch (Exception e) {
                    Logger.log(LogLevel.ERROR, "Error collecting data", e);
                    deviceInfoCollector.unavailableParams.put(dataParameter.name, CollectionStatus.PARAM_NOT_SUPPORTED.value);
                }
            } else {
                deviceInfoCollector.unavailableParams.put(dataParameter.name, CollectionStatus.PERMISSION_REQUIRED.value);
            }
        }
        ArrayList arrayList = new ArrayList();
        // getWarnings calls checkInitialized, which passes here because initialize sets the flag
        // before building this JSON; the warning IDs become part of the payload.
        Iterator<Warning> it = getWarnings().iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getID());
        }
        // Null fields of DeviceInfo are left out of the string because initialize sets NON_NULL
        // inclusion on the mapper.
        return this.mapper.writeValueAsString(new DeviceInfo(Collections.unmodifiableMap(deviceInfoCollector.deviceData), Collections.unmodifiableMap(deviceInfoCollector.unavailableParams), arrayList));
    }

    @Override
    public Transaction createTransaction(String directoryServerId, String messageVersion) {
        String encrypt;
        checkInitialized();
        // Only the exact string "2.1.0" is accepted; null or any other version throws
        // InvalidInputException before any certificate is looked up.
        if (!"2.1.0".equals(messageVersion)) {
            throw new InvalidInputException("Message version " + messageVersion + " not supported", 0);
        }
        String paramValue = this.paramsStore.getParamValue("common", "sdkAppId");
        TransactionCertificates certs = this.certificatesProvider.getCerts(directoryServerId);
        Key publicKey = certs.getDeviceInfoCertificate().getPublicKey();
        // EC keys are used with the directory server ID passed along, RSA keys without it. Any
        // other key type is logged with its algorithm name and rejected with SdkRuntimeException.
        if (publicKey instanceof ECPublicKey) {
            encrypt = JweCrypto.encrypt(this.sdkInfo, (ECPublicKey) publicKey, directoryServerId);
        } else {
            if (!(publicKey instanceof RSAPublicKey)) {
                String message = "Unable to create transaction: key for '" + directoryServerId + "' has unknown format";
                Logger.log(LogLevel.ERROR, message + " (" + publicKey.getAlgorithm() + "). Must be either RSAPublicKey (RSA) of ECPublicKey (EC).");
                throw new SdkRuntimeException(message, 0);
            }
            encrypt = JweCrypto.encrypt(this.sdkInfo, (RSAPublicKey) publicKey);
        }
        return new Transaction(messageVersion, encrypt, paramValue, this.uiCustomization, this.mapper, certs, this.context);
    }

    public CertificatesProvider getCertificatesProvider() {
        return this.certificatesProvider;
    }

    public String getSDKVersion() {
        checkInitialized();
        return "";
    }

    public List<Warning> getWarnings() {
        checkInitialized();
        // The double cast reinterprets the holder's list as List<Warning> without copying it, so
        // callers get that same list instance.
        return (List<Warning>) (List) this.sdkWarningsHolder.warnings;
    }

    public void initialize(Context context, ConfigParameterStore configParameters, String language, SdkUiCustomization sdkUiCustomization) {
        // A second initialize without cleanup in between fails here and leaves the current state
        // untouched.
        if (!this.initialized.compareAndSet(false, true)) {
            throw new IllegalStateError(4);
        }
        this.locale = new Locale(language);
        ObjectMapper objectMapper = new ObjectMapper();
        this.mapper = objectMapper;
        // When reading, empty strings map to null objects, nulls for primitives and duplicate keys
        // in trees fail, and unknown properties are ignored. When writing, null properties are
        // omitted. DeviceInfoCollector and Transaction receive this same instance.
        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
        this.mapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
        this.mapper.configure(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY, true);
        this.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        this.mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        this.context = context;
        this.uiCustomization = sdkUiCustomization;
        this.paramsStore = configParameters;
        try {
            SdkInitializer sdkInitializer = new SdkInitializer();
            this.sdkWarningsHolder = sdkInitializer;
            sdkInitializer.init(context);
            this.sdkInfo = buildDeviceInfoJson();
            Logger.log(LogLevel.DEBUG, this.sdkInfo);
        } catch (Exception e) {
            // Resetting the flag lets the caller retry initialize after SdkInitializer or the JSON
            // build fails; the fields already assigned above stay set.
            this.initialized.set(false);
            throw new SdkRuntimeException(e);
        }
    }

    public void setCertificatesProvider(CertificatesProvider certificatesProvider) {
        this.certificatesProvider = certificatesProvider;
    }
}
