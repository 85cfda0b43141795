/*
 * Holds a decrypted challenge response parsed by Jackson. The Required and SizeLimit annotations
 * record which fields must be present and their allowed string lengths; fields without them, such
 * as transStatus or acsUiType, carry no such limits.
 */
package ru.lorvimex.tds.sdk.model;

import java.util.ArrayList;

import ru.lorvimex.tds.sdk.validation.Required;
import ru.lorvimex.tds.sdk.validation.SizeLimit;

/**
 * Данные аутентификации, полученные от ACS на SDK.
 */
public class ChallengeResponse {
    /**
     * The three transaction ID fields must each be exactly 36 characters, since min and max are
     * equal.
     */
    @SizeLimit(max = 36, min = 36)
    @Required
    public String threeDSServerTransID;
    @SizeLimit(max = 36, min = 36)
    @Required
    public String acsTransID;
    @SizeLimit(max = 4, min = 4)
    @Required
    public String messageType;
    /**
     * Allows 5 to 8 characters, so "2.1.0" with 5 fits while "2.1" with 3 is too short.
     */
    @SizeLimit(max = 8, min = 5)
    @Required
    public String messageVersion;
    public String transStatus;
    @SizeLimit(max = 36, min = 36)
    @Required
    public String sdkTransID;
    /**
     * Both HTML fields allow up to 102400 characters and are not required.
     */
    @SizeLimit(max = 102400)
    public String acsHTML;
    @SizeLimit(max = 102400)
    public String acsHTMLRefresh;
    public String acsUiType;
    @SizeLimit(max = 350)
    public String challengeInfoText;
    @SizeLimit(max = 45)
    public String challengeInfoHeader;
    @SizeLimit(max = 45)
    public String challengeInfoLabel;
    public String challengeInfoTextIndicator;
    @SizeLimit(max = 45)
    public String expandInfoLabel;
    @SizeLimit(max = 256)
    public String expandInfoText;
    @SizeLimit(max = 45)
    public String whyInfoLabel;
    @SizeLimit(max = 256)
    public String whyInfoText;
    public String oobContinueLabel;
    @SizeLimit(max = 256)
    public String challengeAddInfo;
    @SizeLimit(max = 45)
    public String submitAuthenticationLabel;
    @SizeLimit(max = 45)
    public String resendInformationLabel;
    public Image issuerImage;
    public Image psImage;
    @Required
    public String challengeCompletionInd;
    /**
     * Must be exactly 3 characters and is required.
     */
    @SizeLimit(max = 3, min = 3)
    @Required
    public String acsCounterAtoS;
    /**
     * Neither list is marked required, so either may stay null when absent from the parsed JSON.
     */
    public ArrayList<MessageExtension> messageExtension;
    public ArrayList<ChallengeSelectInfo> challengeSelectInfo;
}
