package de.rendavia.mobility.journeyoptions.common.eos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * An operand of a constraint as the document holds it: a number is a plain int, a string the id of
 * an option element.
 */
object ConstraintElementJsonAdapter : JsonAdapter<ConstraintElement>() {

    override fun fromJson(reader: JsonReader): ConstraintElement =
        if (reader.peek() == JsonReader.Token.NUMBER) {
            ConstraintElement.Primitive(reader.nextInt())
        } else {
            ConstraintElement.Reference(reader.nextString())
        }

    override fun toJson(writer: JsonWriter, value: ConstraintElement?) {
        when (value) {
            is ConstraintElement.Primitive -> writer.value(value.value.toLong())
            is ConstraintElement.Reference -> writer.value(value.id)
            null -> writer.nullValue()
        }
    }
}
