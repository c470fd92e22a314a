package app.login

/** Told when the logged-in user changes (ZalvoTiaApplication.UserChangeNotifier.notifyUserChanged). */
fun interface UserChangeListener {
    fun onUserChanged()
}
