package evaluation

import app.review2.ReviewHandler

/** MainActivity's name for the rate-app feature. */
typealias ExtendedListenerImpl = ReviewHandler
