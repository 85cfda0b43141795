package ru.tinkoff.acquiring.sdk.responses;

import json.JsonKey;

/**
 * Unknown carries no JsonKey, so no JSON name is declared for it.
 */
public enum Paymethod {
    @JsonKey("MirPay") MirPay,
    @JsonKey("TinkoffPay") TinkoffPay,
    @JsonKey("YandexPay") YandexPay,
    @JsonKey("SBP") SBP,
    @JsonKey("Cards") Cards,

    Unknown;
}
