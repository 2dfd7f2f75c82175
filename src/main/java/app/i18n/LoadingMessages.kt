/*
 * Picks a random joke loading message in the device language. Each call asks the LanguageProvider
 * again, so a locale change takes effect on the next message without rebuilding the object. The
 * two message pools are fixed but differ in length, so each is indexed by its own size.
 */
package app.i18n

import kotlin.random.Random

/**
 * Uses LanguageProvider directly rather than LanguageHolder, so a supplier installed in
 * LanguageHolder does not change which pool is picked here.
 */
class LoadingMessages(private val languageProvider: LanguageProvider) {
    /**
     * English pool of 46 entries; it is longer than the German pool, so entries do not line up
     * one-to-one across languages.
     */
    private val englishMessages: List<String> = listOf(
        "Petting cute puppies",
        "Loading strange stuff",
        "UNEXPECTED ERROR in module COMMON_SENSE",
        "Dance routines initiated",
        "Dance routines cancelled",
        "Deleting 0.9TB of cat pictures",
        "Tobin was here",
        "Spinning up the hamster",
        "Hamster will be replaced",
        "Shovelling coal into the server",
        "Starting Fluxcapacitor",
        "Would you like fries with that?",
        "Follow the white rabbit",
        "We're testing your patience",
        "No childs were harmed",
        "Working...No just kidding",
        "Calculating Pi",
        "Wubwubwub",
        "I'm Batman",
        "Darth Vader is Luke's father",
        "Everything changed when the fire nation attacked",
        "Start movie production",
        "Wubba lubba dub dub",
        "Let's start, shall we?",
        "Wololo",
        "Come on iiin, you're missing the Fuuun!",
        "Execute order 66",
        "Launching into hyperspace",
        "Weddings are basically funerals with cake.",
        "Fly, you fools.",
        "Certainty of death. Small chance of success. What are we waiting for?",
        "アホか？",
        "何!?",
        "We're updating our privacy policy...",
        "Sending your private data to Facebook",
        "All hail the lizard man!",
        "Don't worry! Your data is save (kinda…)",
        "Loading DNA sequence",
        "May the force be with you",
        "Come to the dark side! We have cookies",
        "1+ for the win!",
        "Do you really want to wish that?",
        "Ohh interesting… Mark needs to know that!",
        "Getting data from a galaxy far far away…",
        "How much is the fish?",
        "Do you know da wae?"
    )

    /**
     * German pool of 34 entries; some entries are kept identical to the English ones, and Kotlin
     * accepts the trailing comma after the last.
     */
    private val germanMessages: List<String> = listOf(
        "Streichle süsse Welpen",
        "Lade komisches Zeug",
        "UNEXPECTED ERROR in module COMMON_SENSE",
        "Dance routines initiated",
        "Dance routines cancelled",
        "Lösche 0.9TB Katzenbilder",
        "Tobin was here",
        "Hamster wird eingespannt",
        "Hamster wird ersetzt",
        "Schaufle Kohle in den Server",
        "Starte Fluxkompensator",
        "Möchten Sie Pommes dazu?",
        "Folge dem weissen Hasen",
        "Wir testen deine Geduld",
        "Keine Kinder wurden geschädigt",
        "Arbeite...Ich mach nur Spass",
        "Pi wird berechnet",
        "Wubwubwub",
        "Ich bin Batman",
        "Darth Vader ist Luke's Vater",
        "Doch dann erklärte uns die Feuernation den Krieg,und alles änderte sich",
        "starte film produktion",
        "wubba lubba dub dub",
        "lass uns loslegen, sollen wir?",
        "wololo",
        "Komm schon rein, du verpasst den Spass!",
        "Führt Order 66 aus",
        "Hyperantrieb gestarted",
        "Eine Hochzeit ist wie eine Beerdigung mit Kuchen.",
        "Flieht, ihr Narren.",
        "Den Tod als Gewissheit. Geringe Aussicht auf Erfolg. Worauf warten wir noch",
        "アホか？",
        "何!?",
        "Wir aktualisieren unsere Nutzungsbedinnungen",
    )

    /**
     * The when covers every Language constant with no else branch, so adding a language forces a
     * new branch here.
     */
    fun randomMessage(): String {
        return when (languageProvider.provideLanguage()) {
            // The upper bound of nextInt is exclusive, so with 46 entries the index runs from 0 to
            // 45; an empty pool would make nextInt throw.
            Language.EN -> englishMessages[Random.nextInt(0, englishMessages.size)]
            Language.DE -> germanMessages[Random.nextInt(0, germanMessages.size)]
        }
    }
}
