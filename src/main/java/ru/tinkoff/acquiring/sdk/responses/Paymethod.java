/*
 * Maps payment method names from JSON to constants through Gson; Unknown carries no serialized
 * name.
 */
package ru.tinkoff.acquiring.sdk.responses;

import com.google.gson.annotations.SerializedName;

public enum Paymethod {
    @SerializedName("MirPay") MirPay,
    @SerializedName("TinkoffPay") TinkoffPay,
    @SerializedName("YandexPay") YandexPay,
    @SerializedName("SBP") SBP,
    @SerializedName("Cards") Cards,

    Unknown;
}
