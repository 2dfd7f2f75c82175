// Stand-in for the minified library name text.r_2: the same class as f2.r_2, androidx.compose.ui.text.style.TextOverflow.
package text

typealias r_2 = f2.r_2
