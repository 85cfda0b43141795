package feature

/** The feature of the in-app web view; its pages open at route/<encoded url>. */
interface WebViewApi : HomeSection
