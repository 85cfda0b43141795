/*
 * Exchanges encrypted challenge messages with an ACS over the given AcsHttpClient. A request is
 * serialized to JSON with the shared ObjectMapper, encrypted by JweCrypto with the session key and
 * a counter parsed from sdkCounterStoA, and posted with the JOSE content type. The reply body is
 * first checked for an ACS error message, then decrypted with the same key and parsed into a
 * ChallengeResponse. The async variants hand this work to ThreadPools.executor and only log
 * outcomes, while error messages go out as plain JSON with the JSON content type.
 */
package ru.lorvimex.tds.sdk.network;

import Wb.H_2;
import Wb.x_2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.crypto.SecretKey;

import ru.lorvimex.tds.sdk.crypto.JweCrypto;
import ru.lorvimex.tds.sdk.error.AcsErrorException;
import ru.lorvimex.tds.sdk.error.ErrorCode;
import ru.lorvimex.tds.sdk.error.SdkException;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.model.AuthRequest;
import ru.lorvimex.tds.sdk.model.ChallengeResponse;
import ru.lorvimex.tds.sdk.model.ErrorMessage;
import ru.lorvimex.tds.sdk.model.MessageType;
import ru.lorvimex.tds.sdk.tasks.ThreadPools;

/**
 * Класс, осуществляющий обмен сообщений с ACS.
 * Отправляет на сервер запрос аутентификации в формате JWE, расшифровывает полученный ответ, парсит его и передаёт
 * пользователю SDK.
 */
public final class AcsMessenger {

    /**
     * Content type for encrypted requests built by sendCreq; JSON_CONTENT_TYPE is used only for
     * error messages.
     */
    public static final x_2 JOSE_CONTENT_TYPE = n5.a_2.T("application/jose;charset=UTF-8");
    public static final x_2 JSON_CONTENT_TYPE = n5.a_2.T("application/json;charset=UTF-8");

    public final AcsHttpClient httpClient;
    public final ObjectMapper mapper;

    public AcsMessenger(AcsHttpClient httpClient, ObjectMapper mapper) {
        this.httpClient = httpClient;
        this.mapper = mapper;
    }

    /**
     * Отправить запрос аутентификации на ACS и получить ответ.
     */
    public ChallengeResponse receiveCres(String acsUrl, AuthRequest authRequest, SecretKey key) {
        // Byte.parseByte accepts only -128 to 127, so "001" gives 1 while "300" throws
        // NumberFormatException, which is not caught here.
        H_2 response = sendCreq(acsUrl, authRequest, Byte.parseByte(authRequest.sdkCounterStoA), key);
        String jwe = validateCres(response);
        // Decryption uses the same key that encrypted the request.
        String cres = JweCrypto.decrypt(jwe, key);
        Logger.log(LogLevel.DEBUG, "CRes: " + cres);
        try {
            return mapper.readValue(cres, ChallengeResponse.class);
        } catch (JsonProcessingException e) {
            Logger.log(LogLevel.ERROR, "Error on parse JWE object", e);
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "Error on parse JWE object");
        }
    }

    /**
     * Проверить ответ от ACS и вернуть его, если всё корректно.
     *
     * @param response ответ от ACS.
     * @throws SdkException если ошибка обработки или ошибка приема от ACS.
     * @throws AcsErrorException если ACS вернул сообщение об ошибке.
     */
    public final String validateCres(H_2 response) {
        // A null response, or a null from its a(), counts as no reply and raises
        // RECEIVED_MESSAGE_INVALID.
        if (response == null || response.a() == null) {
            Logger.log(LogLevel.ERROR, "CRes is empty or no response from ACS");
            throw new SdkException(ErrorCode.RECEIVED_MESSAGE_INVALID, "CRes is empty or no response from ACS");
        } else {
            try {
                String body = response.a().g();
                Logger.log(LogLevel.DEBUG, "RAW CRes: " + body);
                try {
                    // The body is tried as an ErrorMessage first; only when its messageType
                    // matches the ERROR type is AcsErrorException thrown with the ACS's
                    // description, code and detail.
                    ErrorMessage errorMessage = mapper.readValue(body, ErrorMessage.class);
                    if (MessageType.ERROR.strValue.equals(errorMessage.messageType)) {
                        throw new AcsErrorException(errorMessage.errorDescription, errorMessage.errorCode, errorMessage.errorDetail);
                    }
                } catch (JsonProcessingException e) {
                    // Если ожидалось получить CRes, но пришло что-то другое, а не сообщение об ошибке,
                    // считается, что сообщение обработано корректно.
                }
                // The body is returned unchanged, still encrypted, for the caller to decrypt.
                return body;
            } catch (IOException e) {
                // Any other IOException while reading the body is reported as
                // RECEIVED_MESSAGE_INVALID.
                Logger.log(LogLevel.ERROR, "CRes reading error", e);
                throw new SdkException(ErrorCode.RECEIVED_MESSAGE_INVALID, "CRes reading error");
            }
        }
    }

    /**
     * Асинхронно отправить запрос аутентификации на ACS и получить ответ.
     */
    public void receiveCresAsync(String acsUrl, AuthRequest request, SecretKey key) {
        // Returns at once; the decrypted response is only logged on the pool thread, and no result
        // or error reaches the caller.
        ThreadPools.executor.execute(() -> logCres(acsUrl, request, key));
    }

    private void logCres(String acsUrl, AuthRequest authRequest, SecretKey key) {
        try {
            // Same send, check and decrypt chain as receiveCres but without parsing; any
            // exception, including AcsErrorException or a bad counter, is logged as a warning and
            // dropped.
            String cres = JweCrypto.decrypt(validateCres(sendCreq(acsUrl, authRequest, Byte.parseByte(authRequest.sdkCounterStoA), key)), key);
            Logger.log(LogLevel.DEBUG, "CRes: " + cres);
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Error on async sending error message", e);
        }
    }

    /**
     * Асинхронно отправить сообщения об ошибке на ACS.
     *
     * @param acsUrl URL адрес ACS.
     * @param message сообщение об ошибке.
     */
    public void sendErrorAsync(String acsUrl, ErrorMessage message) {
        // The reply to the error message is never read.
        ThreadPools.executor.execute(() -> sendErrorMessage(message, acsUrl));
    }

    private void sendErrorMessage(ErrorMessage message, String acsUrl) {
        try {
            // Unlike requests, error messages are not encrypted.
            String errorMessage = mapper.writeValueAsString(message);
            httpClient.send(acsUrl, errorMessage, JSON_CONTENT_TYPE);
        } catch (Exception e) {
            Logger.log(LogLevel.WARNING, "Error on async sending error message", e);
        }
    }

    public final H_2 sendCreq(String acsUrl, AuthRequest authRequest, byte acsCounter, SecretKey key) {
        try {
            String creq = mapper.writeValueAsString(authRequest);
            Logger.log(LogLevel.DEBUG, "CReq: " + creq);
            // The counter and acsTransID go into the encryption along with the key; both
            // receiveCres and logCres pass the parsed sdkCounterStoA here.
            String jwe = JweCrypto.encrypt(creq, authRequest.acsTransID, key, acsCounter);
            Logger.log(LogLevel.DEBUG, "Encrypted CReq: " + jwe);
            return httpClient.send(acsUrl, jwe, JOSE_CONTENT_TYPE);
        } catch (JsonProcessingException e) {
            Logger.log(LogLevel.ERROR, "CReq serialization error", e);
            throw new SdkException(ErrorCode.DATA_FORMAT_INVALID, "CReq serialization error");
        } catch (SocketTimeoutException e) {
            Logger.log(LogLevel.ERROR, "ACS timeout error", e);
            throw new SdkException(ErrorCode.TRANSACTION_TIMED_OUT, "ACS timeout error");
        } catch (IOException e) {
            Logger.log(LogLevel.ERROR, "ACS communication error", e);
            throw new SdkException(ErrorCode.SYSTEM_CONNECTION_FAILURE, "ACS communication error");
        }
    }
}
