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
            "(?<!\\\\)%[sd]".toRegex().findAll(value).forEach {
                // A missing argument leaves a marker naming its index, and extra arguments are
                // ignored.
                value = value.replaceFirst(it.value, formatArgs.getOrNull(argIndex)?.toString() ?: "<No formatArg for index $argIndex>")
                argIndex++
            }
        }

        return value
    }

    operator fun get(key: String): String = getString(key)

    fun translate(key: String): String = getString(key)
}
