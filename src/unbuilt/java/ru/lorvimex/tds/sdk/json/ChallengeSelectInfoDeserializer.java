/*
 * Turns a JSON object into one ChallengeSelectInfo, using a field name as the first constructor
 * argument and that field's value, read as text, as the second. Anything that is not a JSON
 * object, and an empty object, yields null.
 */
package ru.lorvimex.tds.sdk.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import ru.lorvimex.tds.sdk.model.ChallengeSelectInfo;

public class ChallengeSelectInfoDeserializer extends JsonDeserializer<ChallengeSelectInfo> {
    @Override
    public ChallengeSelectInfo deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        TreeNode treeNode = parser.readValueAsTree();
        ChallengeSelectInfo challengeSelectInfo = null;
        if (treeNode.isObject()) {
            ObjectNode objNode = (ObjectNode) treeNode;
            for (Iterator<Map.Entry<String, JsonNode>> it = objNode.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> entry = it.next();
                // Each field replaces the previous result, so for {"a":"1","b":"2"} the object
                // built from "b" and "2" is returned; non-string values go through asText, so 5
                // becomes "5".
                challengeSelectInfo = new ChallengeSelectInfo(entry.getKey(), entry.getValue().asText());
            }
        }
        return challengeSelectInfo;
    }
}
