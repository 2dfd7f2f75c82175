package app.i18n

object StringResources {
    fun getString(key: String, vararg formatArgs: Any): String {
        var value = when (LanguageHolder.getLanguage()) {
            Language.EN -> LocalizedStrings.getEnglishStrings()[key] ?: throw IllegalArgumentException("No EN string res for key: $key")
            Language.DE -> LocalizedStrings.getGermanStrings()[key] ?: throw IllegalArgumentException("No DE string res for key: $key")
        }

        // handle format args
        if (formatArgs.isNotEmpty()) {
            var argIndex = 0
            // Each marker is replaced where it was found, so escaped markers and the text of
            // inserted arguments stay as they are.
            value = "(?<!\\\\)%[sd]".toRegex().replace(value) {
                // A missing argument leaves a marker naming its index, and extra arguments are
                // ignored.
                (formatArgs.getOrNull(argIndex)?.toString() ?: "<No formatArg for index $argIndex>").also { argIndex++ }
            }
        }

        return value
    }

    operator fun get(key: String): String = getString(key)

    fun translate(key: String): String = getString(key)
}
