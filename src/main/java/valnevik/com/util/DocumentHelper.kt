/*
 * Turns a scanned Block of text lines into a Document by cutting fixed-position substrings out of
 * its lines. parseBlock chooses the national-id or passport layout from block.isNationalId().
 * parseNationalId or parsePassport then calls the matching get*Field once per field and passes
 * each result to Document.Builder. Number fields go through changeLetterToNumber and code or name
 * fields through changeNumberToLetter, which undo letter/digit confusion in recognised text.
 */
package valnevik.com.util

import valnevik.com.scanner.model.Block
import valnevik.com.scanner.model.Document
import java.util.Calendar

object DocumentHelper{
    /**
     * Each character is mapped in place, so the length is kept and later fixed offsets still line
     * up: B→8, D/O/Q→0, Z→2, I→1, S→5, and anything else is kept, so "O1B5" becomes "0185".
     */
    fun changeLetterToNumber(numStr: String): String {
        val stringBuilder = StringBuilder(numStr)
        for (i in 0 until stringBuilder.length) {
            when (stringBuilder[i]) {
                'B' -> stringBuilder.setCharAt(i, '8')
                'D', 'O', 'Q' -> stringBuilder.setCharAt(i, '0')
                'Z' -> stringBuilder.setCharAt(i, '2')
                'I' -> stringBuilder.setCharAt(i, '1')
                'S' -> stringBuilder.setCharAt(i, '5')
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Only 1→I, 2→Z and 5→S are reversed, so "5M1TH" becomes "SMITH", while 0 and 8 stay digits.
     */
    fun changeNumberToLetter(text: String): String {
        val stringBuilder = StringBuilder(text)
        for (i in 0 until stringBuilder.length) {
            when (stringBuilder[i]) {
                '1' -> stringBuilder.setCharAt(i, 'I')
                '2' -> stringBuilder.setCharAt(i, 'Z')
                '5' -> stringBuilder.setCharAt(i, 'S')
            }
        }
        return stringBuilder.toString()
    }


    // strips trailing 'K' characters from a name part
    fun format(name: String): String {
        var name = name
        var i = 0
        // After each removal i is stepped back, so the same check repeats on the shorter string:
        // "ANNAKK" gives "ANNAK", then "ANNA". An empty or all-'K' name ends as "".
        while (i < name.length) {
            val last = name.length -1
            if (name.substring(last) == "K") {
                name = name.substring(0, last)
                i--
            }
            i++
        }
        return name
    }
    /**
     * Reads fixed positions from the block's lines. A line shorter than an index throws
     * StringIndexOutOfBoundsException, and an unknown fieldType throws IllegalArgumentException.
     * Dates come out as YYYY-MM-DD from YYMMDD. Expiry years are always prefixed with "20", while
     * birth years go through getYear. Names split on '<' (runs of '<' for the first name) with trailing empties dropped: token 0 is
     * the last name. The first name is token 1 only when ableToSplit(), otherwise token 0 is
     * reused.
     */
    fun getNationalIdField(block: Block, fieldType: String): String {
        // For a third line "DOE<<JOHN<<<", splitting on '<' gives "DOE", "", "JOHN", so token 0 is
        // "DOE". Splitting on "<+" gives "DOE", "JOHN", so token 1 is "JOHN".
        return when (fieldType) {
            "document_number" -> changeLetterToNumber(block.firstLine.substring(5, 14))
            "document_expire_date" -> "20" + changeLetterToNumber(block.secondLine.substring(8, 10)) + "-" + changeLetterToNumber(block.secondLine.substring(10, 12)) + "-" + changeLetterToNumber(block.secondLine.substring(12, 14))
            "iin" -> changeLetterToNumber(block.firstLine.substring(15, 27))
            "birthday" -> getYear(changeLetterToNumber(block.secondLine.substring(0, 2))) + "-" + changeLetterToNumber(block.secondLine.substring(2, 4)) + "-" + changeLetterToNumber(block.secondLine.substring(4, 6))
            "last_name" -> changeNumberToLetter(format(block.thirdLine.split("<".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[0]))
            "first_name" -> changeNumberToLetter(format(block.thirdLine.split("<+".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[if (block.ableToSplit()) 1 else 0]))
            "citizenship" -> changeNumberToLetter(block.firstLine.substring(2, 5))
            "gender" -> block.secondLine.substring(7, 8)
            else -> throw IllegalArgumentException("Invalid field type is passed")
        }
    }

    /**
     * Uses the same rules as the national-id reader with a different layout. Names are read from
     * firstLine after offset 5, and the other fields come from secondLine. The document number has
     * its '<' padding trimmed before mapping, so "AB123<<<<" gives "A8123".
     */
    fun getPassportField(block: Block, fieldType: String): String {
        return when (fieldType) {
            "document_number" -> changeLetterToNumber(block.secondLine.substring(0, 9).trimEnd('<'))
            "document_expire_date" -> "20" + changeLetterToNumber(block.secondLine.substring(21, 23)) + "-" + changeLetterToNumber(block.secondLine.substring(23, 25)) + "-" + changeLetterToNumber(block.secondLine.substring(25, 27))
            "iin" -> changeLetterToNumber(block.secondLine.substring(28, 40))
            "birthday" -> getYear(changeLetterToNumber(block.secondLine.substring(13, 15))) + "-" + changeLetterToNumber(block.secondLine.substring(15, 17)) + "-" + changeLetterToNumber(block.secondLine.substring(17, 19))
            "last_name" -> changeNumberToLetter(format(block.firstLine.substring(5).split("<".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[0]))
            "first_name" -> changeNumberToLetter(format(block.firstLine.substring(5).split("<+".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[ if (block.ableToSplit()) 1 else 0]))
            "citizenship" -> changeNumberToLetter(block.firstLine.substring(2, 5))
            "gender" -> block.secondLine.substring(20, 21)
            else -> throw IllegalArgumentException("Invalid field type is passed")
        }
    }

    /**
     * Pivots a two-digit year against the current year with its first digit dropped. If that
     * remainder parses to 30, core "30" gives "2030" and "31" gives "1931". A core that is not all
     * digits makes parseInt throw NumberFormatException.
     */
    fun getYear(core: String): String {
        val currentyear = Calendar.getInstance().get(Calendar.YEAR).toString()
        val currentyearsub = currentyear.substring(1)
        return if (Integer.parseInt(core) <= Integer.parseInt(currentyearsub)) {
            "20$core"
        } else "19$core"
    }

    /**
     * No field is checked here, so a block in the wrong layout fails inside the field readers with
     * an index exception.
     */
    fun parseBlock(block: Block): Document {
        return if (block.isNationalId()) parseNationalId(block) else parsePassport(block)
    }

    /**
     * Each call re-reads the block. An exception from any field stops the method before build(),
     * so no partly filled Document is returned.
     */
    fun parseNationalId(block: Block): Document {
        val builder: Document.Builder = Document.Builder()
        val citizenship = getNationalIdField(block, "citizenship")
        builder.withCitizenship(citizenship)

        val gender = getNationalIdField(block, "gender")
        builder.withGender(gender)

        val docNumber = getNationalIdField(block, "document_number")
        builder.withDocumentNumber(docNumber)

        val docExpireDate = getNationalIdField(block, "document_expire_date")
        builder.withExpirationDate(docExpireDate)

        val birthDate = getNationalIdField(block, "birthday")
        builder.withBirthDay(birthDate)

        val iin = getNationalIdField(block, "iin")
        builder.withIin(iin)

        return builder.build()
    }

    /**
     * Runs the same sequence as parseNationalId over the passport layout.
     */
    fun parsePassport(block: Block): Document {
        val builder: Document.Builder = Document.Builder()
        val citizenship = getPassportField(block, "citizenship")
        builder.withCitizenship(citizenship)

        val gender = getPassportField(block, "gender")
        builder.withGender(gender)

        val docNumber = getPassportField(block, "document_number")
        builder.withDocumentNumber(docNumber)

        val docExpireDate = getPassportField(block, "document_expire_date")
        builder.withExpirationDate(docExpireDate)

        val birthDate = getPassportField(block, "birthday")
        builder.withBirthDay(birthDate)

        val iin = getPassportField(block, "iin")
        builder.withIin(iin)
        return builder.build()
    }
}
