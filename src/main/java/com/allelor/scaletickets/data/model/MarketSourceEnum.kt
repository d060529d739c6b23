package com.allelor.scaletickets.data.model

/** Where the config says cash bids come from: the CQG microservice, or the app's own API (DTN data). */
enum class MarketSourceEnum {
    CQG,
    DTN
}
