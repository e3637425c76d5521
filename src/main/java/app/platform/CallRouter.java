/*
 * Routes callbacks from many unrelated interfaces through one object: each constructor stores a
 * receiver in target and a number in kind, and each method casts target to the one type it needs,
 * so an instance serves only the methods matching what it was built with. kind only picks branches
 * in the menu callbacks and onMethodCall. The main groups are a Firestore value parser that feeds
 * parseData and a shared accumulator, Reed–Solomon correction, measurement session handling, a
 * compare-and-set state flow, and Flutter platform-view and text-input channel dispatch.
 */
package app.platform;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.zzapf;
import com.google.android.gms.internal.ads.zzapk;
import com.google.android.gms.internal.ads.zzbzf;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallRouter implements ResponseCallback, consent.FormLoadFailureListener, viewcompat.InsetsListener,
        channel.MessageHandler, zzapf, viewcompat.ContentBuilder, channel.CallHandler, fonts.TypefaceCallback,
        menu.PresenterCallback, menu.MenuCallback, tree.TreeVisitor, androidx.appcompat.widget.MenuItemHoverListener {
    public static CallRouter sInstance;
    /**
     * Set by every constructor. Only notifyMenuChanged, onOpenSubMenu and onMethodCall read it. In
     * those methods 18 selects the action-menu presenter branch and 13 the platform-views branch,
     * and every other value falls to the default branch.
     */
    public final int kind;
    /**
     * The receiver each method works on. Methods cast it to their own type, so calling a method on
     * an instance whose non-null target has a different type fails the cast with
     * ClassCastException. Nothing in this class reassigns it after construction.
     */
    public Object target;

    /**
     * Leaves target null, so any method here that casts and dereferences target would fail on such
     * an instance.
     */
    public CallRouter(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * General constructor: the caller pairs a target with the kind its methods expect. For
     * example, kind 20 with a GaloisField serves decode, as the kind-24 branch below builds it.
     */
    public CallRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3 keeps only the host's tracker field as target. startSession, checkForeground and
     * handleResume each cast target to SessionTracker.
     */
    public CallRouter(measurement.ServiceHost host) {
        kind = 3;
        target = host.tracker;
    }

    /**
     * Builds the target from kind alone, so callers of this constructor never supply the receiver.
     */
    public CallRouter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                // Kind 24 nests a kind-20 router whose target is the decoder Galois field.
                // correctErrors casts target back to CallRouter and calls decode on that inner
                // instance, which then reads the field from its own target.
                target = new CallRouter(reedsolomon.GaloisField.decoderField, 20);
                return;
            case 27:
                // Kind 27 starts from an empty SparseArray.
                target = new SparseArray<>();
                return;
            default:
                {
                    // Any other kind gets a state flow seeded with the uninitialized singleton.
                    // getState returns that singleton until the first updateState, which replaces
                    // it unconditionally.
                    datastore.UninitializedState initialState = datastore.UninitializedState.instance;
                    target = new flow.StateFlowState(initialState);
                    return;
                }
        }
    }

    public CallRouter(channel.Messenger messenger) {
        kind = 12;
        // Kind 12 holds a basic message channel named flutter/keyevent that uses the shared JSON
        // codec instance.
        target = new messagechannels.BasicChannel(messenger, "flutter/keyevent", channel.JsonCodec.instance, null, 8);
    }

    /**
     * Kind 11 wraps a platform ContentInfo builder; applyExtras, setContentFlags, setUri and
     * build all cast target back to it.
     */
    public CallRouter(ClipData data, int flags) {
        kind = 11;
        target = contentinfo.ContentInfoApi.newBuilder(data, flags);
    }

    /**
     * Keeps the whole seconds and cuts nanoseconds down to whole microseconds, so 123,456,789 ns
     * becomes 123,456,000 ns. Both the Date branch and the Timestamp branch of parseData end here.
     */
    public static proto.ValueProto toProtoTimestamp(Timestamp timestamp) {
        // Truncate to microsecond precision
        int nanos = timestamp.nanoseconds / 1000 * 1000;
        proto.ValueBuilder valueBuilder = proto.ValueProto.newBuilder();
        com.google.protobuf.Timestamp.Builder timestampBuilder = com.google.protobuf.Timestamp.newBuilder();
        timestampBuilder.setSeconds(timestamp.seconds);
        timestampBuilder.setNanos(nanos);
        valueBuilder.setTimestampValue(timestampBuilder);
        return (proto.ValueProto) valueBuilder.build();
    }

    /**
     * Parses a full document for a plain set. parseObject requires the whole value to become a
     * map. No field mask is produced, and the sentinel transforms are returned in the order
     * parseData recorded them. Data source 1 is not 2 or 3, so parseData rejects
     * FieldValue.delete() anywhere in the data.
     */
    public SetData parseSetData(Object value) {
        support.ParseAccumulator parseContext = new support.ParseAccumulator(1, 15);
        model.ObjectValue parsed = parseObject(value, parseContext.rootContext());
        return new SetData(parsed, null, Collections.unmodifiableList(parseContext.fieldTransforms), 20);
    }

    /**
     * Parses data for a merging set. With no mask, every path the parser recorded becomes the
     * mask. With a mask, each mask path must be a prefix of some recorded path or transform path,
     * and only transforms under a mask path are kept. Example: data {a: {b: 1}, c: 2} with mask
     * [a] passes because a prefixes a.b, and the caller's mask is returned unchanged. Mask [d]
     * throws.
     */
    public SetData parseWithMask(Object object, mutation.FieldMask fieldMask) {
        support.ParseAccumulator parseContext = new support.ParseAccumulator(2, 15);
        model.ObjectValue parsed = parseObject(object, parseContext.rootContext());
        HashSet<model.FieldPath> keepPaths = parseContext.fieldMask;
        ArrayList<mutation.FieldTransform> fieldTransforms = parseContext.fieldTransforms;

        if (fieldMask != null) {
            Set<model.FieldPath> fields = fieldMask.paths;
            // Every path of the mask must be covered by the data or by a transform
            for (model.FieldPath field : fields) {
                boolean covered = false;
                for (model.FieldPath path : keepPaths) {
                    if (field.isPrefixOf(path)) {
                        covered = true;
                        break;
                    }
                }
                if (!covered) {
                    for (mutation.FieldTransform transform : fieldTransforms) {
                        if (field.isPrefixOf(transform.fieldPath)) {
                            covered = true;
                            break;
                        }
                    }
                }
                if (!covered) {
                    throw new IllegalArgumentException("Field '" + field.canonicalString() + "' is specified in your field mask but not in your input data.");
                }
            }
            // Drops transforms that fall outside every mask path. The break stops a transform
            // matched by two mask paths from being added twice.
            ArrayList<mutation.FieldTransform> filteredTransforms = new ArrayList<>();
            for (mutation.FieldTransform transform : fieldTransforms) {
                model.FieldPath fieldPath = transform.fieldPath;
                for (model.FieldPath maskField : fields) {
                    if (maskField.isPrefixOf(fieldPath)) {
                        filteredTransforms.add(transform);
                        break;
                    }
                }
            }
            return new SetData(parsed, fieldMask, Collections.unmodifiableList(filteredTransforms), 20);
        }

        // With no mask given, the recorded paths form the mask. They include paths from
        // FieldValue.delete(), which parseData turns into a masked path only under this data
        // source, 2.
        return new SetData(parsed, new mutation.FieldMask(keepPaths), Collections.unmodifiableList(fieldTransforms), 20);
    }

    /**
     * Converts a POJO or map to plain values with the default mapper settings, parses the result,
     * and accepts it only when its value-type case is 11. Any other case raises the Map/POJO error
     * naming the runtime class. A Java array is refused before conversion even starts.
     */
    public model.ObjectValue parseObject(Object object, ParseContext context) {
        if (object.getClass().isArray()) {
            throw new IllegalArgumentException(
                    "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, "
                            + "but it was an array");
        }
        mapping.MapperConfig objectMapper = mapping.MapperConfig.defaults;
        Object plainValue = mapping.ClassMapper.convertToPlain(object, objectMapper);
        proto.ValueProto parsed = parseData(plainValue, context);
        if (parsed.getValueTypeCase() != 11) {
            String name = object.getClass().getName();
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, "
                    + "but it was of type: " + name);
        }
        return new model.ObjectValue(parsed);
    }

    /**
     * Parses update data whose keys are dot-separated field paths, so {"a.b": 1} targets field b
     * inside a. A top-level FieldValue.delete() only adds its path to the mask and leaves the
     * field absent from the result. Other values parse in a child context. A non-null result goes
     * into both the mask and the object, while sentinel transforms parse to null and are kept only
     * as transforms.
     */
    public UpdateData parseUpdateData(Map data) {
        checks.Checks.checkNotNull(data, "Provided update data must not be null.");
        support.ParseAccumulator parseContext = new support.ParseAccumulator(3, 15);
        ParseContext context = parseContext.rootContext();
        model.ObjectValue result = new model.ObjectValue();

        // Each key must be a String. A non-String key fails this cast, rather than getting the
        // descriptive error that parseData gives for nested maps.
        for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
            firestore.UserFieldPath key = firestore.UserFieldPath.fromDotSeparatedPath((String) entry.getKey());
            Object value = entry.getValue();

            if (value instanceof firestore.DeleteValue) {
                context.addToFieldMask(key.internalPath);
            } else {
                model.FieldPath path = key.internalPath;
                proto.ValueProto parsed = parseValue(value, context.childContext(path));
                if (parsed != null) {
                    // The path is added after parsing, so a nested map value leaves both this path
                    // and the deeper paths parseData recorded in the mask.
                    context.addToFieldMask(path);
                    result.set(parsed, path);
                }
            }
        }

        HashSet<model.FieldPath> keepPaths = parseContext.fieldMask;
        mutation.FieldMask fieldMask = new mutation.FieldMask(keepPaths);
        List fieldTransforms = Collections.unmodifiableList(parseContext.fieldTransforms);

        return new UpdateData(result, fieldMask, fieldTransforms);
    }

    /**
     * Runs a POJO through the class mapper and then parseData. parseUpdateData, parseTransformed
     * and parseArray all enter the parser here.
     */
    public proto.ValueProto parseValue(Object object, ParseContext context) {
        Object plainValue = mapping.ClassMapper.convertToPlain(object, mapping.MapperConfig.defaults);
        return parseData(plainValue, context);
    }

    /**
     * Recursive core of every parse. It maps each plain Java value to a protobuf value and records
     * leaf paths in the accumulator's field mask when the context has a path. It turns FieldValue
     * sentinels into field transforms and returns null for them, so callers leave those fields out
     * of the data. Maps recurse with a child path per key. List elements recurse with a null path,
     * which is why sentinels inside arrays are rejected.
     */
    public proto.ValueProto parseData(Object object, ParseContext context) {
        int contextType;
        support.ParseAccumulator parseContext = context.accumulator;
        model.FieldPath currentPath = context.path;
        if (!(object instanceof Map)) {
            if (object instanceof firestore.FieldValueSentinel) {
                firestore.FieldValueSentinel sentinel = (firestore.FieldValueSentinel) object;

                if (!context.isWrite()) {
                    throw context.createError(sentinel.methodName().concat("() can only be used with set() and update()"));
                }

                // The List branch below and parseArray parse list elements with a null path, so a
                // sentinel that reaches here with no path sits inside an array.
                if (currentPath == null) {
                    throw context.createError(sentinel.methodName().concat("() is not currently supported inside arrays"));
                }

                if (sentinel instanceof firestore.DeleteValue) {
                    // Source 2 (merging set) turns delete into a masked path with no data. Source
                    // 3 (update) only reaches here for nested deletes, because parseUpdateData
                    // handles top-level ones; hence the assertion that the path has segments
                    // before the error. Every other source rejects delete.
                    contextType = parseContext.dataSource;
                    if (contextType == 2) {
                        context.addToFieldMask(currentPath);
                    } else if (contextType != 3) {
                        throw context.createError("FieldValue.delete() can only be used with update() and set() "
                                + "with SetOptions.merge()");
                    } else {
                        boolean nested = currentPath.segments.size() > 0;
                        asserts.Assert.hardAssert("FieldValue.delete() at the top level should have already been handled.", nested);

                        throw context.createError("FieldValue.delete() can only appear at the top level of your "
                                + "update data");
                    }
                } else if (sentinel instanceof firestore.ServerTimestampValue) {
                    // The transform is tied to the current path. The field itself gets no data
                    // value, because this branch returns null below.
                    context.addToFieldTransforms(currentPath, mutation.ServerTimestampOp.instance);
                } else if (sentinel instanceof firestore.ArrayUnionValue) {
                    List elements = ((firestore.ArrayUnionValue) sentinel).elements;
                    // Union and remove elements go through parseArray with source 4. There each
                    // element is an array element with a null path, so sentinels and nested lists
                    // inside them are rejected.
                    ArrayList parsedElements = parseArray(elements);

                    mutation.ArrayUnionOp transform = new mutation.ArrayUnionOp(parsedElements);
                    context.addToFieldTransforms(currentPath, transform);
                } else if (sentinel instanceof firestore.ArrayRemoveValue) {
                    List elements = ((firestore.ArrayRemoveValue) sentinel).elements;
                    ArrayList parsedElements = parseArray(elements);

                    mutation.ArrayRemoveOp transform = new mutation.ArrayRemoveOp(parsedElements);
                    context.addToFieldTransforms(currentPath, transform);
                } else if (sentinel instanceof firestore.IncrementValue) {
                    Object operand = ((firestore.IncrementValue) sentinel).operand;

                    // The operand goes through parseTransformed with allowDelete false, that is
                    // source 4. parseTransformed asserts a non-null result and no recorded
                    // transforms.
                    proto.ValueProto parsedOperand = parseTransformed(operand, false);
                    mutation.IncrementOp transform = new mutation.IncrementOp(parsedOperand);
                    context.addToFieldTransforms(currentPath, transform);
                } else {
                    asserts.Assert.fail("Unknown FieldValue type: %s", sentinel == null ? "null" : sentinel.getClass().getName());
                    throw null;
                }

                // Null tells callers the sentinel produced no data. The map branch skips the key,
                // and parseUpdateData neither sets nor masks it.
                return null;
            }

            // Every non-sentinel, non-map value is a leaf, so its path enters the mask. A list is
            // recorded as one leaf, because its elements are parsed with null paths.
            if (currentPath != null) {
                context.addToFieldMask(currentPath);
            }

            if (object instanceof List) {
                // A list found while parsing a list element is refused unless the accumulator's
                // source is 5, which only parseTransformed with allowDelete true creates.
                if (context.arrayElement && parseContext.dataSource != 5) {
                    throw context.createError("Nested arrays are not supported");
                }
                List objects = (List) object;
                proto.ArrayValueBuilder elementsBuilder = proto.ArrayValueProto.newBuilder();
                for (Object elem : objects) {
                    // Each element gets a fresh context on the same accumulator, with a null path
                    // and the array-element flag set.
                    proto.ValueProto parsedValue = parseData(elem, new ParseContext(parseContext, null, true));
                    if (parsedValue == null) {
                        // An element that parsed to nothing is stored as an explicit null value
                        com.google.protobuf.MessageBuilder nullBuilder = proto.ValueProto.newBuilder();
                        nullBuilder.copyOnWrite();
                        proto.ValueProto.setNullValue((proto.ValueProto) nullBuilder.instance);
                        parsedValue = (proto.ValueProto) nullBuilder.build();
                    }
                    elementsBuilder.copyOnWrite();
                    proto.ArrayValueProto.addValues((proto.ArrayValueProto) elementsBuilder.instance, parsedValue);
                }
                proto.ValueBuilder arrayBuilder = proto.ValueProto.newBuilder();
                arrayBuilder.setArrayValue(elementsBuilder);
                return (proto.ValueProto) arrayBuilder.build();
            } else if (object == null) {
                com.google.protobuf.MessageBuilder nullBuilder = proto.ValueProto.newBuilder();
                nullBuilder.copyOnWrite();
                proto.ValueProto.setNullValue((proto.ValueProto) nullBuilder.instance);
                return (proto.ValueProto) nullBuilder.build();
            } else if (object instanceof Integer) {
                proto.ValueBuilder integerBuilder = proto.ValueProto.newBuilder();
                integerBuilder.setIntegerValue(((Integer) object).intValue());
                return (proto.ValueProto) integerBuilder.build();
            } else if (object instanceof Long) {
                proto.ValueBuilder longBuilder = proto.ValueProto.newBuilder();
                longBuilder.setIntegerValue(((Long) object).longValue());
                return (proto.ValueProto) longBuilder.build();
            } else if (object instanceof Float) {
                proto.ValueBuilder floatBuilder = proto.ValueProto.newBuilder();
                floatBuilder.setDoubleValue(((Float) object).doubleValue());
                return (proto.ValueProto) floatBuilder.build();
            } else if (object instanceof Double) {
                proto.ValueBuilder doubleBuilder = proto.ValueProto.newBuilder();
                doubleBuilder.setDoubleValue(((Double) object).doubleValue());
                return (proto.ValueProto) doubleBuilder.build();
            } else if (object instanceof Boolean) {
                com.google.protobuf.MessageBuilder booleanBuilder = proto.ValueProto.newBuilder();
                boolean booleanValue = ((Boolean) object).booleanValue();
                booleanBuilder.copyOnWrite();
                proto.ValueProto.setBooleanValue((proto.ValueProto) booleanBuilder.instance, booleanValue);
                return (proto.ValueProto) booleanBuilder.build();
            } else if (object instanceof String) {
                proto.ValueBuilder stringBuilder = proto.ValueProto.newBuilder();
                String str = (String) object;
                stringBuilder.setStringValue(str);
                return (proto.ValueProto) stringBuilder.build();
            } else if (object instanceof Date) {
                // A Date is first wrapped in a Timestamp, so it gets the same microsecond
                // truncation as a Timestamp.
                return toProtoTimestamp(new Timestamp((Date) object));
            } else if (object instanceof Timestamp) {
                return toProtoTimestamp((Timestamp) object);
            } else if (object instanceof firestore.GeoPointValue) {
                firestore.GeoPointValue geoPoint = (firestore.GeoPointValue) object;
                com.google.protobuf.MessageBuilder geoBuilder = proto.ValueProto.newBuilder();
                com.google.protobuf.MessageBuilder latLngBuilder = latlng.LatLngProto.newBuilder();
                latLngBuilder.copyOnWrite();
                latlng.LatLngProto.setLatitude((latlng.LatLngProto) latLngBuilder.instance, geoPoint.latitude);
                latLngBuilder.copyOnWrite();
                latlng.LatLngProto.setLongitude((latlng.LatLngProto) latLngBuilder.instance, geoPoint.longitude);
                latlng.LatLngProto latLng = (latlng.LatLngProto) latLngBuilder.build();

                geoBuilder.copyOnWrite();
                proto.ValueProto.setGeoPointValue((proto.ValueProto) geoBuilder.instance, latLng);
                return (proto.ValueProto) geoBuilder.build();
            } else if (object instanceof firestore.BlobValue) {
                com.google.protobuf.MessageBuilder blobBuilder = proto.ValueProto.newBuilder();
                firestore.BlobValue blob = (firestore.BlobValue) object;
                blobBuilder.copyOnWrite();
                proto.ValueProto.setBytesValue((proto.ValueProto) blobBuilder.instance, blob.bytes);
                return (proto.ValueProto) blobBuilder.build();
            } else if (object instanceof firestore.DocumentRef) {
                firestore.DocumentRef ref = (firestore.DocumentRef) object;
                // Reference values need a DatabaseId in target. A parser that meets a document
                // reference must therefore be built with that target, or this cast fails.
                model.DatabaseId db = (model.DatabaseId) this.target;
                FirebaseFirestore refDb = ref.firestore;
                if (refDb != null) {
                    model.DatabaseId otherDb = refDb.databaseId;
                    // A reference bound to a Firestore instance must point to the same project and
                    // database as target. A reference with no instance skips the check.
                    if (!otherDb.equals(db)) {
                        String errorMessage = "Document reference is for database " +
                                otherDb.projectId + "/" + otherDb.databaseName + " but should be for database " +
                                db.projectId + "/" + db.databaseName;
                        throw context.createError(errorMessage);
                    }
                }

                com.google.protobuf.MessageBuilder referenceBuilder = proto.ValueProto.newBuilder();
                String projectId = db.projectId;
                String name = ref.getPath();
                // Builds the full resource name. For example, project p, database d and path
                // users/u1 give projects/p/databases/d/documents/users/u1.
                String resource = strings.Strings.builderOf("projects/", projectId, "/databases/")
                        .append(db.databaseName)
                        .append("/documents/")
                        .append(name)
                        .toString();
                referenceBuilder.copyOnWrite();
                proto.ValueProto.setReferenceValue((proto.ValueProto) referenceBuilder.instance, resource);
                return (proto.ValueProto) referenceBuilder.build();
            } else if (object instanceof firestore.VectorData) {
                firestore.VectorData vectorValue = (firestore.VectorData) object;
                proto.MapValueBuilder fields = proto.MapValueProto.newBuilder();
                proto.ValueProto vectorClassName = model.ModelValues.vectorType;
                String VECTOR_MAP_TYPE_KEY = "__type__";
                // The type marker value is stored under the key __type__. The numbers are added
                // under value below, so a vector is stored as this two-entry map.
                fields.putFields(vectorClassName, VECTOR_MAP_TYPE_KEY);

                List vectorAsArray = new ArrayList(vectorValue.values.length);
                for (int arrayIndex = 0; arrayIndex < vectorValue.values.length; arrayIndex++) {
                    vectorAsArray.add(arrayIndex, Double.valueOf(vectorValue.values[arrayIndex]));
                }

                final String VECTOR_MAP_VECTORS_KEY = "value";
                // The double list is parsed with the same context and takes the List branch. The
                // vector's path is added to the mask again, which a set absorbs. If the vector
                // itself is an array element, the nested-array rule applies.
                proto.ValueProto parsedVectorAsArray = parseData(vectorAsArray, context);
                fields.putFields(parsedVectorAsArray, VECTOR_MAP_VECTORS_KEY);

                proto.ValueBuilder vectorBuilder = proto.ValueProto.newBuilder();
                vectorBuilder.setMapValueBuilder(fields);
                return (proto.ValueProto) vectorBuilder.build();
            } else if (object.getClass().isArray()) {
                throw context.createError("Arrays are not supported; use a List instead");
            } else {
                String className = object.getClass().getName();
                throw context.createError("Unsupported type: ".concat(className));
            }
        }

        Map map = (Map) object;
        // An empty map at a non-root path is a leaf and is masked, so {a: {}} records path a. An
        // empty map at the root records nothing.
        if (map.isEmpty()) {
            if (currentPath != null && !currentPath.isEmpty()) {
                context.addToFieldMask(currentPath);
            }

            proto.ValueBuilder emptyBuilder = proto.ValueProto.newBuilder();
            emptyBuilder.setMapValue(proto.MapValueProto.getDefaultInstance());
            return (proto.ValueProto) emptyBuilder.build();
        }

        proto.MapValueBuilder entryBuilder = proto.MapValueProto.newBuilder();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
            // Map keys must be strings. The error names the offending key through String.format.
            if (!(entry.getKey() instanceof String)) {
                String unexpectedKey = String.format("Non-String Map key (%s) is not allowed", entry.getKey());
                throw context.createError(unexpectedKey);
            }

            String key = (String) entry.getKey();
            Object value = entry.getValue();

            // A child path exists only when the parent has one. Inside array elements the path
            // stays null, so nothing below them is masked.
            model.FieldPath nestedPath = currentPath == null ? null : currentPath.append(key);
            ParseContext nestedContext = new ParseContext(parseContext, nestedPath, false);
            // Each key is validated as a path segment before its value is parsed, so a bad key
            // fails even when its value would parse.
            nestedContext.validatePathSegment(key);

            proto.ValueProto parsed = parseData(value, nestedContext);
            // Sentinel values return null and are left out of the map. Their effect is kept only
            // in the accumulator's transforms.
            if (parsed != null) {
                entryBuilder.putFields(parsed, key);
            }
        }

        proto.ValueBuilder mapBuilder = proto.ValueProto.newBuilder();
        mapBuilder.setMapValueBuilder(entryBuilder);
        return (proto.ValueProto) mapBuilder.build();
    }

    /**
     * Parses one standalone value, such as an increment operand, with its own accumulator.
     * allowDelete picks source 5 over 4. In parseData the only difference between the two is that
     * 5 allows a list inside a list element. Both assertions require a real value with no recorded
     * transform.
     */
    public proto.ValueProto parseTransformed(Object object, boolean allowDelete) {
        int dataSource;
        if (allowDelete) {
            dataSource = 5;
        } else {
            dataSource = 4;
        }
        support.ParseAccumulator parseContext = new support.ParseAccumulator(dataSource, 15);
        ParseContext context = parseContext.rootContext();
        proto.ValueProto parsed = parseValue(object, context);
        asserts.Assert.hardAssert("Parsed data should not be null.", parsed != null);
        asserts.Assert.hardAssert("Field transforms should have been disallowed.", parseContext.fieldTransforms.isEmpty());
        return parsed;
    }

    /**
     * Parses union or remove operands one element at a time with source 4. Each element is parsed
     * as an array element with a null path, so sentinels and nested lists in the operand list are
     * rejected. The result keeps the input's order and size.
     */
    public ArrayList parseArray(List objects) {
        support.ParseAccumulator parseContext = new support.ParseAccumulator(4, 15);
        ArrayList parsedElements = new ArrayList<>(objects.size());
        for (int i = 0; i < objects.size(); i++) {
            Object element = objects.get(i);
            // rootContext is called for each element, but all elements share the one accumulator.
            ParseContext context = parseContext.rootContext();
            ParseContext arrayContext = new ParseContext(context.accumulator, null, true);
            proto.ValueProto parsedElement = parseValue(element, arrayContext);
            parsedElements.add(parsedElement);
        }
        return parsedElements;
    }

    /**
     * Starts a measurement session at time, in milliseconds. It must run on the worker thread and
     * does nothing while the app is disabled. The session id is time in whole seconds, so 5,250 ms
     * gives 5. The id is set as the _sid user property, saved in prefs and sent in the _s event
     * bundle. startPending is cleared, so handleResume does not start the session again.
     */
    public void startSession(long time) {
        measurement.SessionTracker tracker = (measurement.SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        measurement.MeasurementApp app = (measurement.MeasurementApp) tracker.app;
        if (!app.isEnabled()) {
            return;
        }
        tracker.prefs().lastSessionTime.set(time);
        // Only the elapsed-realtime clock is logged. The session id comes from the time argument.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        measurement.MeasurementLog logger = tracker.logger();
        Long elapsed = elapsedRealtime;
        logger.verbose.logValue("Session started, time", elapsed);
        long sessionId = time / 1000L;
        Long boxedSessionId = sessionId;
        tracker.analytics().setUserProperty(time, boxedSessionId, "auto", "_sid");
        tracker.prefs().sessionId.set(sessionId);
        tracker.prefs().startPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        tracker.analytics().logEvent("auto", "_s", bundle, time);
        // A stored referrer, when non-empty, is also reported in a separate _ssr event under _ffr,
        // stamped with the same time.
        String referrer = tracker.prefs().firebaseReferrer.read();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            tracker.analytics().logEvent("auto", "_ssr", referrerBundle, time);
        }
    }

    /**
     * Reads the installed version code of the com.android.vending package and compares it with a
     * fixed minimum. A null package-manager wrapper, or any exception while reading, logs a
     * verbose message and yields false.
     */
    public boolean isPlayStoreVersionSupported() {
        measurement.MeasurementApp app = (measurement.MeasurementApp) this.target;
        int versionCode;
        try {
            packages.PackageInfoSource packageManagerWrapper = wrappers.Wrappers.packageManager(app.context);
            if (packageManagerWrapper == null) {
                measurement.MeasurementLog logger = app.logger;
                measurement.MeasurementApp.checkInitialized(logger);
                logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManagerWrapper.getPackageInfo(PackageManager.GET_META_DATA, "com.android.vending").versionCode;
        } catch (Exception e) {
            measurement.MeasurementLog logger = app.logger;
            measurement.MeasurementApp.checkInitialized(logger);
            logger.verbose.logValue("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
        return versionCode >= 80837300;
    }

    /**
     * Runs on the worker thread. When the session has timed out at the current wall-clock time, it
     * marks a start as pending. It starts a session at once only if the process is in the
     * foreground; otherwise the pending flag waits for handleResume.
     */
    public void checkForeground() {
        measurement.SessionTracker tracker = (measurement.SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        measurement.MeasurementPrefs prefs = tracker.prefs();
        measurement.MeasurementApp app = (measurement.MeasurementApp) tracker.app;
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            tracker.prefs().startPending.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the info for this process. Its importance is then compared
            // with IMPORTANCE_FOREGROUND.
            ActivityManager.getMyMemoryState(info);
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                tracker.logger().verbose.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Takes the resume time and requires the worker thread and a ready tracker. A timed-out
     * session marks a start as pending and resets the app identity. lastSessionTime is then always
     * refreshed. A pending start, whether set here or earlier by checkForeground, starts a session
     * at the same time.
     */
    public void handleResume(long time, boolean flag) {
        measurement.SessionTracker tracker = (measurement.SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        tracker.checkReady();
        measurement.MeasurementPrefs prefs = tracker.prefs();
        if (prefs.isSessionTimedOut(time)) {
            tracker.prefs().startPending.set(true);
            ((measurement.MeasurementApp) tracker.app).identity().reset();
        }
        // Written before the pending check, so the next timeout counts from this resume even when
        // no session starts.
        tracker.prefs().lastSessionTime.set(time);
        if (tracker.prefs().startPending.get()) {
            startSession(time);
        }
    }

    @Override
    public viewcompat.Insets onApplyWindowInsets(View view, viewcompat.Insets insets) {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;

        viewcompat.Insets insetsOrNull;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            insetsOrNull = insets;
        } else {
            insetsOrNull = null;
        }
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, insetsOrNull)) {
            collapsingToolbarLayout.lastInsets = insetsOrNull;
            collapsingToolbarLayout.requestLayout();
        }

        return insets.impl.consumeSystemWindowInsets();
    }

    @Override
    public void applyExtras(Bundle bundle) {
        // Forwards the extras to the ContentInfo builder built by the kind-11 constructor.
        contentinfo.ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setContentFlags(int flags) {
        // Replaces the builder's flags with the given value.
        contentinfo.ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void setUri(Uri uri) {
        // Sets the link URI on the same builder.
        contentinfo.ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public viewcompat.ContentPayload build() {
        // Builds the platform ContentInfo and wraps it in a ValueHolder inside the compat payload.
        return new viewcompat.ContentPayload(new ValueHolder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onMessage(ByteBuffer byteBuffer, messaging.BinaryReply reply) {
        channel.MessageDecoder.decode(byteBuffer);
        ((messaging.MessageSink) this.target).getClass();
    }

    /**
     * Cancels delayed work posted with this menu as its token, the same token onItemHoverEnter posts with.
     */
    @Override
    public void onItemHoverExit(menu.MenuModel menuModel, menu.MenuEntry item) {
        ((menu.CascadingPopup) this.target).handler.removeCallbacksAndMessages(menuModel);
    }

    /**
     * Replaces any pending delayed work. Then, if the menu is currently showing, posts a runnable
     * 200 ms ahead carrying the menu shown after it, or null when it is the last. The menu is the
     * token, so onItemHoverExit can cancel it. A menu not in the showing list only clears the queue.
     */
    @Override
    public void onItemHoverEnter(menu.MenuModel menuModel, menu.MenuEntry item) {
        menu.CascadingPopup popup = (menu.CascadingPopup) this.target;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        // Searches the showing menus by identity (==) for the hovered menu, and ends with index -1
        // when it is absent.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menuModel == ((menu.MenuInfo) showingMenus.get(index)).menuModel) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        // With three menus showing, hovering the one at index 1 passes the entry at index 2, and
        // hovering index 2 passes null.
        int nextIndex = index + 1;
        menu.MenuInfo nextInfo = nextIndex < showingMenus.size() ? (menu.MenuInfo) showingMenus.get(nextIndex) : null;
        tasks.PendingRunnable runnable = new tasks.PendingRunnable(this, nextInfo, item, menuModel, 22);
        long uptime = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(runnable, menuModel, uptime);
    }

    @Override
    public void notifyMenuChanged(menu.MenuModel menuModel, boolean allMenusAreClosing) {
        switch (this.kind) {
            case 18:
                {
                    if (menuModel instanceof menu.SubMenuModel) {
                        ((menu.SubMenuModel) menuModel).parentMenu.getRootMenu().close(false);
                    }
                    menu.PresenterCallback callback = ((androidx.appcompat.widget.ActionMenuPresenter) this.target).callback;
                    if (callback != null) {
                        callback.notifyMenuChanged(menuModel, allMenusAreClosing);
                    }
                    return;
                }
            default:
                delegate.WindowDelegate windowDelegate = (delegate.WindowDelegate) this.target;
                windowDelegate.closeActionMenu(menuModel);
                return;
        }
    }

    /**
     * Compare-and-set update of the shared state flow. It reads the current value, with nullMarker
     * standing for null, and picks the next state. An uninitialized or final state is replaced by
     * newState. A DataState is replaced only by a strictly higher version: v3 against a new v2 or
     * v3 keeps v3, and a new v4 wins. A ReadErrorState is kept. Any other type throws
     * NoMatchingBranchError. The loop rereads after a lost race.
     */
    public void updateState(datastore.State newState) {
        intrinsics.KotlinChecks.requireParameter(newState, "newState");
        flow.StateFlowState stateFlow;
        Object update;
        Object current;
        // Retry until the compare-and-set succeeds
        do {
            stateFlow = (flow.StateFlowState) this.target;
            update = symbols.Symbols.nullMarker;
            current = flow.StateFlowState.stateUpdater.get(stateFlow);
            if (current == update) {
                current = null;
            }
            datastore.State next = (datastore.State) current;

            if (next instanceof datastore.FinalState ? false : !intrinsics.KotlinChecks.equal(next, datastore.UninitializedState.instance)) {
                if (!(next instanceof datastore.DataState)) {
                    if (!(next instanceof datastore.ReadErrorState)) {
                        throw new errors.NoMatchingBranchError();
                    }
                } else {
                    int currentVersion = next.version;
                    if (newState.version > currentVersion) {
                        next = newState;
                    }
                }
            } else {
                next = newState;
            }

            // compareAndSet compares against the raw stored object, so a null current value is
            // mapped back to the marker. A null next value is mapped to the marker the same way.
            if (current == null) {
                current = update;
            }
            if (next != null) {
                update = next;
            }
        } while (!stateFlow.compareAndSet(current, update));
    }

    @Override
    public void onConsentFormLoadFailure(consent.FormError formError) {
        String code = String.valueOf(formError.code);
        String message = formError.message;
        consentplugin.ConsentPlugin plugin = (consentplugin.ConsentPlugin) this.target;
        plugin.getClass();
        try {
            plugin.result.error(code, message, "");
        } catch (Exception unused) {
        }
    }

    @Override
    public boolean onMenuItemSelected(menu.MenuModel menuModel, MenuItem item) {
        ((NavigationView) this.target).getClass();
        return false;
    }

    @Override
    public void onMenuClosing(menu.MenuModel menuModel) {
    }

    @Override
    public boolean onOpenSubMenu(menu.MenuModel menuModel) {
        switch (this.kind) {
            case 18:
                {
                    androidx.appcompat.widget.ActionMenuPresenter actionBarOverflowMenuCallbacks = (androidx.appcompat.widget.ActionMenuPresenter) this.target;
                    menu.MenuModel actionBarMenu = actionBarOverflowMenuCallbacks.menu;
                    boolean handled = false;

                    if (menuModel != actionBarMenu) {
                        // The cast assumes that any menu other than the presenter's own is a
                        // SubMenuModel.
                        actionBarOverflowMenuCallbacks.openSubMenuId = ((menu.SubMenuModel) menuModel).item.itemId;
                        menu.PresenterCallback currentMenuCallbacks = actionBarOverflowMenuCallbacks.callback;
                        if (currentMenuCallbacks != null) {
                            handled = currentMenuCallbacks.onOpenSubMenu(menuModel);
                        }
                    }
                    return handled;
                }
            default:
                {
                    Window.Callback callback = ((delegate.WindowDelegate) this.target).window.getCallback();
                    if (callback != null) {
                        callback.onMenuOpened(108, menuModel);
                    }
                    return true;
                }
        }
    }

    @Override
    public Object onNodeValue(dbcore.Path path, Object syncPointValue, Object accumulated) {
        dbcore.SyncPoint syncPoint = (dbcore.SyncPoint) syncPointValue;
        boolean empty = path.isEmpty();
        dbcore.SyncTree syncTree = (dbcore.SyncTree) this.target;
        if (!empty && syncPoint.hasCompleteView()) {
            dbview.QuerySpec querySpec = syncPoint.getCompleteView().query;
            dbcore.ListenProvider listenProvider = syncTree.listenProvider;
            dbview.QuerySpec listenQuery = dbcore.SyncTree.queryForListening(querySpec);
            syncTree.tagForQuery(querySpec);
            listenProvider.stopListening(listenQuery);
        } else {
            for (dbview.QueryView queryView : (ArrayList<dbview.QueryView>) syncPoint.getQueryViews()) {
                dbview.QuerySpec querySpec = queryView.query;
                dbcore.ListenProvider listenProvider = syncTree.listenProvider;
                dbview.QuerySpec listenQuery = dbcore.SyncTree.queryForListening(querySpec);
                syncTree.tagForQuery(querySpec);
                listenProvider.stopListening(listenQuery);
            }
        }
        return null;
    }

    @Override
    public void zza(zzapk value) {
        ((zzbzf) this.target).zzd(value);
    }

    /**
     * Returns values by key from the target's key index, calling load() and building the index on
     * first use. A null groupKey merges every group into one map; a key present in several groups
     * keeps whichever group HashMap iteration reaches last. An unknown group gives an empty map.
     * Each stored entry is unwrapped through value().
     */
    public HashMap collectValues(GroupKey groupKey) {
        IndexSource source = (IndexSource) this.target;
        if (source.index == null) {
            source.load();
            source.index = new KeyIndex(2, source.primary, source.secondary);
        }
        KeyIndex keyIndex = source.index;
        HashMap values = new HashMap<>();
        GroupTable table = (GroupTable) keyIndex.table;

        if (groupKey == null) {
            Iterator groups = ((HashMap) table.groups).values().iterator();
            while (groups.hasNext()) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) groups.next()).entrySet()) {
                    values.put((String) entry.getKey(), ((IndexedValue) entry.getValue()).value());
                }
            }
        } else {
            Map group = (Map) ((HashMap) table.groups).get(groupKey);
            if (group != null) {
                for (Map.Entry entry : (Set<Map.Entry>) group.entrySet()) {
                    values.put((String) entry.getKey(), ((IndexedValue) entry.getValue()).value());
                }
            }
        }
        return values;
    }

    @Override
    public void onPrivacyDashboardResult(HttpRequest dashboardResult, Object data) {
        DashboardRequest dashboardRequest = (DashboardRequest) this.target;
        String dataResponse = (String) data;
        try {
            int responseCode = dashboardResult.responseCode;
            if (responseCode == HttpURLConnection.HTTP_OK) {
                JSONObject dataJson = new JSONObject(dataResponse);
                support.PrivacyCallback callback = dashboardRequest.owner.callback;
                String deviceSessionId = dataJson.getString("device_session_id");
                long expireTime = dataJson.getLong("expires_in");
                session.DashboardSession sessionData = new session.DashboardSession(deviceSessionId, expireTime, callback);
                PrivacyDashboard.open(sessionData);
                PrivacyListener listener = (PrivacyListener) dashboardRequest.owner.callback.listener;
                listener.getClass();

                Log.d("FlurryFlutterPlugin", "Privacy Dashboard opened successfully.");
            } else {
                String message = "Error in getting privacy dashboard url. Error code = " + responseCode;
                FlurryLog.log(Log.WARN, message);

                PrivacyListener listener = (PrivacyListener) dashboardRequest.owner.callback.listener;
                listener.getClass();

                Log.d("FlurryFlutterPlugin", "Opening Privacy Dashboard failed.");
            }
        } catch (JSONException e) {
            FlurryLog.logException(Log.WARN, "Error in getting privacy dashboard url. ", e);

            PrivacyListener listener = (PrivacyListener) dashboardRequest.owner.callback.listener;
            listener.getClass();

            Log.d("FlurryFlutterPlugin", "Opening Privacy Dashboard failed.");
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        textstyle.TextStyle style = (textstyle.TextStyle) this.target;
        fonts.CancelableCallback fontCallback = style.fontCallback;
        if (fontCallback != null) {
            fontCallback.cancelled = true;
        }
        if (style.font != typeface) {
            style.font = typeface;
            style.refresh();
        }
    }

    /**
     * Maps a cursor kind string to a system pointer icon on the host view. The kind-to-type table
     * is a static field on ChannelHost. It is built on the first call and reused by every later
     * call from any instance.
     */
    public void activateSystemCursor(String cursorKind) {
        ChannelHost host = (ChannelHost) this.target;
        flutterview.PointerView pointerView = (flutterview.PointerView) host.view;
        collection.CompactMap icons = ChannelHost.cursorIcons;
        Integer basic = 1000;
        // Lazily build the table from cursor kind to system pointer type
        if (icons == null) {
            collection.CompactMap cursors = new collection.CompactMap(0);
            cursors.put("alias", 1010);
            Integer allScroll = 1013;
            cursors.put("allScroll", allScroll);
            cursors.put("basic", basic);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            Integer forbidden = 1012;
            cursors.put("forbidden", forbidden);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            // Several kinds share one value: move reuses allScroll and noDrop reuses forbidden.
            // The resize kinds split into four groups that share horizontalArrow, verticalArrow,
            // topRightArrow and topLeftArrow.
            cursors.put("move", allScroll);
            cursors.put("none", 0);
            cursors.put("noDrop", forbidden);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            Integer horizontalArrow = 1014;
            cursors.put("resizeColumn", horizontalArrow);
            Integer verticalArrow = 1015;
            cursors.put("resizeDown", verticalArrow);
            Integer topRightArrow = 1016;
            cursors.put("resizeDownLeft", topRightArrow);
            Integer topLeftArrow = 1017;
            cursors.put("resizeDownRight", topLeftArrow);
            cursors.put("resizeLeft", horizontalArrow);
            cursors.put("resizeLeftRight", horizontalArrow);
            cursors.put("resizeRight", horizontalArrow);
            cursors.put("resizeRow", verticalArrow);
            cursors.put("resizeUp", verticalArrow);
            cursors.put("resizeUpDown", verticalArrow);
            cursors.put("resizeUpLeft", topLeftArrow);
            cursors.put("resizeUpRight", topRightArrow);
            cursors.put("resizeUpLeftDownRight", topLeftArrow);
            cursors.put("resizeUpRightDownLeft", topRightArrow);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            ChannelHost.cursorIcons = cursors;
        }
        // The looked-up Integer is resolved to an icon using the host view's context, and that
        // icon is set on the pointer view.
        pointerView.setPointerIcon(support.CursorSupport.resolveIcon((Integer) support.CursorSupport.lookup(ChannelHost.cursorIcons, cursorKind), ((embedding.FlutterHostView) host.view).getContext()));
    }

    /**
     * Corrects one block of Reed–Solomon codewords in place, starting at start. Mode 0 uses every
     * codeword, mode 1 the even offsets and mode 2 the odd offsets, each half decoded with half
     * the check words. Example: dataCount 10, ecCount 16 and mode 2 take offsets 1, 3, … 25 into
     * 13 words and decode with 8 check words. A decode failure becomes ChecksumError.
     */
    public void correctErrors(byte[] codewords, int start, int dataCount, int ecCount, int mode) throws barcode.ChecksumError {
        int total = dataCount + ecCount;
        // Interleaved blocks take every second codeword
        int step;
        if (mode == 0) {
            step = 1;
        } else {
            step = 2;
        }
        int[] words = new int[total / step];
        for (int i = 0; i < total; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                words[i / step] = codewords[i + start] & 0xff;
            }
        }
        try {
            ((CallRouter) this.target).decode(ecCount / step, words);
        } catch (reedsolomon.ReedSolomonError e) {
            throw barcode.ChecksumError.instance();
        }
        // Only the first dataCount offsets are copied back, using the same parity filter.
        // Corrected check words stay in the local array.
        for (int i = 0; i < dataCount; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewords[i + start] = (byte) words[i / step];
            }
        }
    }

    /**
     * Reed–Solomon decoding in place over the field in target. received holds coefficients highest
     * degree first, and twoS is the number of check symbols. If all twoS syndromes are zero, it
     * returns without changes. Otherwise the extended Euclidean algorithm gives the error locator
     * sigma and evaluator omega. A root search finds the error positions, Forney's formula gives
     * their magnitudes, and each magnitude is XORed into received. Inconsistent results raise
     * ReedSolomonError.
     */
    public void decode(int twoS, int[] received) throws reedsolomon.ReedSolomonError {
        int[] coefficients = received;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Drop leading zero coefficients
        if (length > 1 && received[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {}
            // An all-zero input collapses to the single zero coefficient, so every syndrome is 0.
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }
        // Syndromes: the received polynomial evaluated at successive powers of the generator
        int[] syndromes = new int[twoS];
        int index = 0;
        boolean noError = true;
        reedsolomon.GaloisField field;
        while (true) {
            field = (reedsolomon.GaloisField) this.target;
            if (index >= twoS) {
                break;
            }
            int point = field.expTable[field.generatorBase + index];
            int evaluation;
            // Point 0 evaluates to the constant term, which is the last coefficient. Point 1 gives
            // the XOR of all coefficients, since field addition is XOR. Any other point uses
            // Horner's rule from the highest coefficient.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                int count = coefficients.length;
                evaluation = 0;
                for (int j = 0; j < count; j++) {
                    evaluation ^= coefficients[j];
                }
            } else {
                evaluation = coefficients[0];
                int count = coefficients.length;
                for (int j = 1; j < count; j++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            // Stored in reverse, so the syndrome for generatorBase + 0 becomes the lowest
            // coefficient of the syndrome polynomial built below.
            syndromes[twoS - 1 - index] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
            index++;
        }
        if (noError) {
            return;
        }
        reedsolomon.GaloisPolynomial divisor = new reedsolomon.GaloisPolynomial(field, syndromes);
        if (twoS < 0) {
            throw new IllegalArgumentException();
        }
        // The monomial x^twoS: a 1 followed by twoS zeros, since arrays hold the highest degree
        // first.
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        reedsolomon.GaloisPolynomial dividend = new reedsolomon.GaloisPolynomial(field, monomialCoefficients);
        // Orders the pair so that, after the swap at the top of the loop, the first division is
        // the higher-degree polynomial divided by the lower one.
        if (dividend.degree() >= divisor.degree()) {
            reedsolomon.GaloisPolynomial swap = dividend;
            dividend = divisor;
            divisor = swap;
        }
        reedsolomon.GaloisPolynomial zero = field.zero;
        // t tracks the Bezout coefficient of the syndrome polynomial. It starts from one and zero,
        // and each round sets it to quotient times t plus the previous t.
        reedsolomon.GaloisPolynomial t = field.one;
        reedsolomon.GaloisPolynomial tPrevious = zero;
        // Extended Euclidean algorithm until the remainder degree drops below twoS / 2
        while (true) {
            reedsolomon.GaloisPolynomial swap = dividend;
            dividend = divisor;
            divisor = swap;
            // After the swap, divisor holds the newest remainder. The loop stops once its degree
            // is below twoS/2, for example below 4 for eight check symbols, leaving that remainder
            // as the unscaled error evaluator.
            if (divisor.degree() < twoS / 2) {
                break;
            }
            if (divisor.isZero()) {
                throw new reedsolomon.ReedSolomonError("r_{i-1} was zero");
            }
            // Inverse of the remainder's leading coefficient, used to scale each quotient term.
            int leadingInverse = field.inverse(divisor.coefficient(divisor.degree()));
            reedsolomon.GaloisPolynomial quotient = zero;
            reedsolomon.GaloisPolynomial reduction;
            // Long division. Each step takes the ratio of leading terms as scale times
            // x^degreeDiff and adds it to the quotient. It then cancels the dividend's leading
            // term by adding divisor times that term, since subtraction equals addition in this
            // field.
            for (; dividend.degree() >= divisor.degree() && !dividend.isZero(); dividend = dividend.add(reduction)) {
                int degreeDiff = dividend.degree() - divisor.degree();
                int scale = field.multiply(dividend.coefficient(dividend.degree()), leadingInverse);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                reedsolomon.GaloisPolynomial term;
                if (scale == 0) {
                    term = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    term = new reedsolomon.GaloisPolynomial(field, termCoefficients);
                }
                quotient = quotient.add(term);
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                reedsolomon.GaloisField divisorField = divisor.field;
                if (scale == 0) {
                    reduction = divisorField.zero;
                } else {
                    int[] divisorCoefficients = divisor.coefficients;
                    int divisorLength = divisorCoefficients.length;
                    // Putting degreeDiff zeros after the scaled coefficients multiplies by
                    // x^degreeDiff, because index 0 is the highest degree.
                    int[] scaled = new int[degreeDiff + divisorLength];
                    for (int k = 0; k < divisorLength; k++) {
                        scaled[k] = divisorField.multiply(divisorCoefficients[k], scale);
                    }
                    reduction = new reedsolomon.GaloisPolynomial(divisorField, scaled);
                }
            }
            reedsolomon.GaloisField tField = t.field;
            reedsolomon.GaloisField quotientField = quotient.field;
            if (!quotientField.equals(tField)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            reedsolomon.GaloisPolynomial product;
            // Plain polynomial product with XOR accumulation. A zero factor gives the field's zero
            // polynomial.
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = quotient.coefficients;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = t.coefficients;
                int tLength = tCoefficients.length;
                int[] productCoefficients = new int[quotientLength + tLength - 1];
                for (int qIndex = 0; qIndex < quotientLength; qIndex++) {
                    int coefficient = quotientCoefficients[qIndex];
                    for (int tIndex = 0; tIndex < tLength; tIndex++) {
                        productCoefficients[qIndex + tIndex] ^= quotientField.multiply(coefficient, tCoefficients[tIndex]);
                    }
                }
                product = new reedsolomon.GaloisPolynomial(quotientField, productCoefficients);
            } else {
                product = quotientField.zero;
            }
            reedsolomon.GaloisPolynomial tNext = product.add(tPrevious);
            // The remainder must end below the divisor's degree, or the division did not reduce
            // it.
            if (dividend.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            tPrevious = t;
            t = tNext;
        }
        // sigma is scaled so that its constant term is 1. A zero constant term cannot be scaled
        // this way, so the block is rejected.
        int sigmaTildeAtZero = t.coefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new reedsolomon.ReedSolomonError("sigmaTilde(0) was zero");
        }
        int scaleInverse = field.inverse(sigmaTildeAtZero);
        // Both polynomials use the same scale factor, so omega stays consistent with sigma in
        // Forney's formula.
        reedsolomon.GaloisPolynomial[] sigmaOmega = {t.multiply(scaleInverse), divisor.multiply(scaleInverse)};
        reedsolomon.GaloisPolynomial sigma = sigmaOmega[0];
        reedsolomon.GaloisPolynomial omega = sigmaOmega[1];
        // Error locations are the inverses of the roots of sigma
        int errorCount = sigma.degree();
        int[] errorLocations;
        // Degree one needs no search. The scaled sigma is 1 + Xx, its root is X^-1, and the
        // inverse of that root is coefficient(1) itself.
        if (errorCount == 1) {
            errorLocations = new int[]{sigma.coefficient(1)};
        } else {
            errorLocations = new int[errorCount];
            int found = 0;
            // Tries every non-zero field element and stops once errorCount roots are found. The
            // inverse of each root is stored as an error location.
            for (int candidate = 1; candidate < field.size && found < errorCount; candidate++) {
                if (sigma.evaluateAt(candidate) == 0) {
                    errorLocations[found] = field.inverse(candidate);
                    found++;
                }
            }
            // Fewer roots than sigma's degree means the locator cannot be matched to positions, so
            // the block is rejected.
            if (found != errorCount) {
                throw new reedsolomon.ReedSolomonError("Error locator degree does not match number of roots");
            }
        }
        // Forney's formula for the error magnitudes
        int locationCount = errorLocations.length;
        int[] errorMagnitudes = new int[locationCount];
        for (int m = 0; m < locationCount; m++) {
            int locationInverse = field.inverse(errorLocations[m]);
            int denominator = 1;
            for (int n = 0; n < locationCount; n++) {
                if (m != n) {
                    int term = field.multiply(errorLocations[n], locationInverse);
                    // The factor is 1 XOR term, written through the low bit: term 6 gives 7 and
                    // term 7 gives 6. Multiplying this factor over the other locations forms
                    // Forney's denominator.
                    denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
                }
            }
            int magnitude = errorMagnitudes[m] = field.multiply(omega.evaluateAt(locationInverse), field.inverse(denominator));
            // With a non-zero generator base, the magnitude is multiplied once more by the
            // location inverse.
            if (field.generatorBase != 0) {
                errorMagnitudes[m] = field.multiply(magnitude, locationInverse);
            }
        }
        for (int m = 0; m < errorLocations.length; m++) {
            int last = received.length - 1;
            int location = errorLocations[m];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of a location counts positions back from the last coefficient. For example,
            // with 26 words a log of 3 gives position 22. A negative position lies outside the
            // block and is rejected.
            int position = last - field.logTable[location];
            if (position < 0) {
                throw new reedsolomon.ReedSolomonError("Bad error location");
            }
            received[position] ^= errorMagnitudes[m];
        }
    }

    /**
     * Reads the state flow value directly, mapping nullMarker to null, with no retry. It reads the
     * same target that updateState writes.
     */
    public datastore.State getState() {
        flow.StateFlowState stateFlow = (flow.StateFlowState) this.target;
        ValueHolder nullMarker = symbols.Symbols.nullMarker;
        Object value = flow.StateFlowState.stateUpdater.get(stateFlow);
        return (datastore.State) (value == nullMarker ? null : value);
    }

    @Override
    public void onMethodCall(channel.Call call, channel.CallResult result) {
        // kind 13 serves platform views through host.platformViews, and every other kind serves
        // text input through textInput.handler. If the matching handler is null, the call returns
        // with no reply at all. In both branches an unknown method name replies notImplemented.
        switch (this.kind) {
            case 13:
                {
                    ChannelHost host = (ChannelHost) this.target;
                    if (host.platformViews != null) {
                        String method = call.method;
                        Object args = call.arguments;
                        switch (method) {
                            case "create":
                                {
                                    Map createArgs = (Map) args;
                                    // A missing hybrid key counts as false. params, when present,
                                    // wraps the byte array without copying it.
                                    boolean hybrid = createArgs.containsKey("hybrid") && ((Boolean) createArgs.get("hybrid")).booleanValue();
                                    ByteBuffer params;
                                    if (createArgs.containsKey("params")) {
                                        params = ByteBuffer.wrap((byte[]) createArgs.get("params"));
                                    } else {
                                        params = null;
                                    }
                                    try {
                                        // Hybrid creation passes zero geometry and display mode 3,
                                        // then replies null instead of a texture id.
                                        if (hybrid) {
                                            systemchannels.ViewCreationRequest request = new systemchannels.ViewCreationRequest((Integer) createArgs.get("id"),
                                                    (String) createArgs.get("viewType"), 0.0, 0.0, 0.0, 0.0,
                                                    (Integer) createArgs.get("direction"), 3, params);
                                            io.flutter.plugin.platform.PlatformViewsController controller = host.platformViews.controller;
                                            controller.getClass();
                                            io.flutter.plugin.platform.PlatformViewsController.ensureApiLevel(19);
                                            io.flutter.plugin.platform.PlatformViewsController.ensureValidDirection(controller, request);
                                            controller.createView(request, false);
                                            io.flutter.plugin.platform.PlatformViewsController.ensureApiLevel(19);
                                            ((systemchannels.ChannelResult) result).success(null);
                                            break;
                                        }
                                        boolean hybridFallback = createArgs.containsKey("hybridFallback") && (Boolean) createArgs.get("hybridFallback");
                                        // Non-hybrid creation uses display mode 2 when
                                        // hybridFallback is set, and 1 otherwise. Missing top and
                                        // left default to 0.0.
                                        int displayMode = hybridFallback ? 2 : 1;
                                        systemchannels.ViewCreationRequest request = new systemchannels.ViewCreationRequest((Integer) createArgs.get("id"), (String) createArgs.get("viewType"),
                                                createArgs.containsKey("top") ? ((Double) createArgs.get("top")).doubleValue() : 0.0,
                                                createArgs.containsKey("left") ? ((Double) createArgs.get("left")).doubleValue() : 0.0,
                                                (Double) createArgs.get("width"), (Double) createArgs.get("height"),
                                                (Integer) createArgs.get("direction"), displayMode, params);
                                        long textureId = host.platformViews.create(request);
                                        // The assertion message reads -2 as a fallback to hybrid
                                        // mode. That is accepted only when hybridFallback was
                                        // requested, and then the reply is null instead of a
                                        // texture id.
                                        if (textureId == -2L) {
                                            if (!hybridFallback) {
                                                throw new AssertionError("Platform view attempted to fall back to hybrid mode when not requested.");
                                            }
                                            ((systemchannels.ChannelResult) result).success(null);
                                            break;
                                        }
                                        Long boxedTextureId = textureId;
                                        ((systemchannels.ChannelResult) result).success(boxedTextureId);
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            case "offset":
                                {
                                    Map offsetArgs = (Map) args;
                                    try {
                                        host.platformViews
                                                .offset((Integer) offsetArgs.get("id"), (Double) offsetArgs.get("top"),
                                                (Double) offsetArgs.get("left"));
                                        ((systemchannels.ChannelResult) result).success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            case "resize":
                                {
                                    Map resizeArgs = (Map) args;
                                    systemchannels.ViewResizeRequest request = new systemchannels.ViewResizeRequest((Integer) resizeArgs.get("id"), (Double) resizeArgs.get("width"),
                                            (Double) resizeArgs.get("height"));
                                    try {
                                        // Resize replies later through the ResultCallback rather
                                        // than here. Only an IllegalStateException thrown at once
                                        // is answered in this method.
                                        host.platformViews.resize(request, new support.ResultCallback((systemchannels.ChannelResult) result, 2));
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            case "clearFocus":
                                {
                                    int viewId = (Integer) args;
                                    try {
                                        host.platformViews.clearFocus(viewId);
                                        ((systemchannels.ChannelResult) result).success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            case "synchronizeToNativeViewHierarchy":
                                {
                                    boolean synchronize = (Boolean) args;
                                    try {
                                        // Sets the controller flag directly and replies; nothing
                                        // is called on the views here.
                                        host.platformViews.controller.synchronizeToNativeViewHierarchy = synchronize;
                                        ((systemchannels.ChannelResult) result).success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            case "touch":
                                {
                                    // Touch arguments are a positional list of 16 entries. Entries
                                    // 5 and 6 are passed uncast, 9 and 10 are narrowed from double
                                    // to float, and entry 15 is read as a long.
                                    List touchArgs = (List) args;
                                    systemchannels.TouchEvent touch = new systemchannels.TouchEvent((Integer) touchArgs.get(0), (Number) touchArgs.get(1),
                                            (Number) touchArgs.get(2), (Integer) touchArgs.get(3), (Integer) touchArgs.get(4),
                                            touchArgs.get(5), touchArgs.get(6), (Integer) touchArgs.get(7), (Integer) touchArgs.get(8),
                                            (float) ((Double) touchArgs.get(9)).doubleValue(),
                                            (float) ((Double) touchArgs.get(10)).doubleValue(), (Integer) touchArgs.get(11),
                                            (Integer) touchArgs.get(12), (Integer) touchArgs.get(13), (Integer) touchArgs.get(14),
                                            ((Number) touchArgs.get(15)).longValue());
                                    try {
                                        host.platformViews.onTouch(touch);
                                        ((systemchannels.ChannelResult) result).success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            case "setDirection":
                                {
                                    Map directionArgs = (Map) args;
                                    int viewId = (Integer) directionArgs.get("id");
                                    int direction = (Integer) directionArgs.get("direction");
                                    try {
                                        host.platformViews.setDirection(viewId, direction);
                                        ((systemchannels.ChannelResult) result).success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            case "dispose":
                                {
                                    int viewId = (Integer) ((Map) args).get("id");
                                    try {
                                        host.platformViews.dispose(viewId);
                                        ((systemchannels.ChannelResult) result).success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        String stackTraceString = Log.getStackTraceString(e);
                                        ((systemchannels.ChannelResult) result).error("error", stackTraceString, null);
                                        break;
                                    }
                                }
                            default:
                                ((systemchannels.ChannelResult) result).notImplemented();
                                break;
                        }
                    }
                    return;
                }
            default:
                {
                    systemchannels.TextInputChannel textInput = (systemchannels.TextInputChannel) this.target;
                    if (textInput.handler != null) {
                        String method = call.method;
                        Object args = call.arguments;
                        switch (method) {
                            case "TextInput.setPlatformViewClient":
                                try {
                                    JSONObject arguments = (JSONObject) args;
                                    // usesVirtualDisplay defaults to false when absent. A missing
                                    // platformViewId raises JSONException and an error reply.
                                    int platformViewId = arguments.getInt("platformViewId");
                                    boolean usesVirtualDisplay = arguments.optBoolean("usesVirtualDisplay", false);
                                    textInput.handler.setPlatformViewClient(platformViewId, usesVirtualDisplay);
                                    ((systemchannels.ChannelResult) result).success(null);
                                    break;
                                } catch (JSONException e) {
                                    String errorMessage = e.getMessage();
                                    ((systemchannels.ChannelResult) result).error("error", errorMessage, null);
                                    break;
                                }
                            case "TextInput.setEditingState":
                                try {
                                    JSONObject jsonState = (JSONObject) args;
                                    textInput.handler.setEditingState(systemchannels.EditingState.fromJson(jsonState));
                                    ((systemchannels.ChannelResult) result).success(null);
                                    break;
                                } catch (JSONException e) {
                                    String errorMessage = e.getMessage();
                                    ((systemchannels.ChannelResult) result).error("error", errorMessage, null);
                                    break;
                                }
                            case "TextInput.setClient":
                                try {
                                    // Arguments are [clientId, configuration].
                                    // NoSuchFieldException from configuration parsing is reported
                                    // the same way as a JSON error.
                                    JSONArray jsonArguments = (JSONArray) args;
                                    int clientId = jsonArguments.getInt(0);
                                    JSONObject jsonConfig = jsonArguments.getJSONObject(1);
                                    textInput.handler.setClient(clientId, systemchannels.InputConfiguration.fromJson(jsonConfig));
                                    ((systemchannels.ChannelResult) result).success(null);
                                    break;
                                } catch (JSONException | NoSuchFieldException e) {
                                    String errorMessage = e.getMessage();
                                    ((systemchannels.ChannelResult) result).error("error", errorMessage, null);
                                    break;
                                }
                            case "TextInput.hide":
                                textInput.handler.hide();
                                ((systemchannels.ChannelResult) result).success(null);
                                break;
                            case "TextInput.show":
                                textInput.handler.show();
                                ((systemchannels.ChannelResult) result).success(null);
                                break;
                            case "TextInput.sendAppPrivateCommand":
                                try {
                                    JSONObject jsonState = (JSONObject) args;
                                    String action = jsonState.getString("action");
                                    // Both keys must exist or getString throws. An empty data
                                    // string sends a null bundle rather than an empty one.
                                    String jsonData = jsonState.getString("data");
                                    Bundle data;
                                    if (jsonData != null && !jsonData.isEmpty()) {
                                        data = new Bundle();
                                        data.putString("data", jsonData);
                                    } else {
                                        data = null;
                                    }
                                    textInput.handler.sendAppPrivateCommand(action, data);
                                    ((systemchannels.ChannelResult) result).success(null);
                                    break;
                                } catch (JSONException e) {
                                    String errorMessage = e.getMessage();
                                    ((systemchannels.ChannelResult) result).error("error", errorMessage, null);
                                    break;
                                }
                            case "TextInput.setEditableSizeAndTransform":
                                try {
                                    JSONObject jsonState = (JSONObject) args;
                                    double width = jsonState.getDouble("width");
                                    double height = jsonState.getDouble("height");
                                    JSONArray jsonTransform = jsonState.getJSONArray("transform");
                                    // The transform must hold at least 16 numbers; fewer raise
                                    // JSONException and an error reply.
                                    double[] transformMatrix = new double[16];
                                    for (int i = 0; i < 16; i++) {
                                        transformMatrix[i] = jsonTransform.getDouble(i);
                                    }
                                    textInput.handler.setEditableSizeAndTransform(width, height, transformMatrix);
                                    ((systemchannels.ChannelResult) result).success(null);
                                    break;
                                } catch (JSONException e) {
                                    String errorMessage = e.getMessage();
                                    ((systemchannels.ChannelResult) result).error("error", errorMessage, null);
                                    break;
                                }
                            case "TextInput.finishAutofillContext":
                                // The argument is cast directly to Boolean and passed on.
                                textInput.handler.finishAutofillContext((Boolean) args);
                                ((systemchannels.ChannelResult) result).success(null);
                                break;
                            case "TextInput.clearClient":
                                textInput.handler.clearClient();
                                ((systemchannels.ChannelResult) result).success(null);
                                break;
                            case "TextInput.requestAutofill":
                                textInput.handler.requestAutofill();
                                ((systemchannels.ChannelResult) result).success(null);
                                break;
                            default:
                                ((systemchannels.ChannelResult) result).notImplemented();
                                break;
                        }
                    }
                    return;
                }
        }
    }
}
