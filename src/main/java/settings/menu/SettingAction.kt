/*
 * Two singleton actions plus SettingAndInfo, which carries a list of MenuItem2 rows.
 */
package settings.menu

sealed class SettingAction {
    object FirstSettingAction: SettingAction()

    object SecondSettingAction: SettingAction()

    data class SettingAndInfo(
        val params: List<MenuItem2>
    ): SettingAction()
}
