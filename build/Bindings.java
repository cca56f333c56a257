// Build step run before compiling (`java build/Bindings.java <project basedir>`): generates the data-binding
// classes that the tree lacks, as Android's build does from the layouts. For each layout that the app's
// DataBinderMapperImpl names and that src/main/res/layout holds with its root tagged "layout/<name>_0", it
// writes to target/generated-sources/binding the <Name>Binding (one field per view with an id, camelCased,
// ordered by name) and <Name>BindingImpl (the sViewsWithIds table in document order) that
// src/main/java/org/obvaren/bralelor/databinding does not hold. A Binding written for a tree Impl follows
// that Impl's super call; an Impl written for a tree Binding follows that Binding's constructor.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * main sets layoutDir, treeDir and outDir before any other method runs, and write depends on
 * outDir, so the helpers are only usable within main's flow.
 */
public class Bindings {
    /**
     * Namespace of the android: attributes; getAttributeNS matches id and tag only under it, and
     * returns an empty string when the attribute is absent.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String PKG = "org.obvaren.bralelor";
    /**
     * Prefix for the app's own ids and layouts, e.g. org.obvaren.bralelor.R.id.iv_img in
     * sViewsWithIds and org.obvaren.bralelor.R.layout.<name> in inflate and bind.
     */
    static final String R = PKG + ".R";

    /** A view that a binding names: its field, its class, its id expression, and its slot. */
    static class V {
        String field, type, idRef;
        /**
         * Index into the bindings array filled by mapBindings; the root takes 0 and the other
         * views with ids count up from 1 in document order.
         */
        int slot;
    }

    static class Layout {
        String name, rootType;
        V root;                                     // the root, when it has an id
        List<V> views = new ArrayList<>();          // the other views with ids, in document order
        /**
         * Next free slot; it starts at 1 because slot 0 belongs to the root whether or not it has
         * an id, and its final value is the array size passed to mapBindings, e.g. 3 for a root
         * plus two views with ids.
         */
        int slots = 1;
    }

    static Path layoutDir, treeDir, outDir;
    /**
     * Insertion order follows the mapper's source, so layouts are parsed and written in that
     * order; a layout name that appears twice keeps the later class.
     */
    static Map<String, String> classOf = new LinkedHashMap<>();   // layout name -> binding class

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        layoutDir = base.resolve("src/main/res/layout");
        treeDir = base.resolve("src/main/java/org/obvaren/bralelor/databinding");
        outDir = base.resolve("target/generated-sources/binding/org/obvaren/bralelor/databinding");
        // Old outputs are removed first so that a class since added to the tree, or one whose
        // layout has gone, does not leave a second copy behind.
        Files.createDirectories(outDir);
        try (Stream<Path> old = Files.list(outDir)) {
            for (Path p : old.collect(Collectors.toList())) Files.delete(p);
        }
        String mapper = Files.readString(base.resolve("src/main/java/org/obvaren/bralelor/DataBinderMapperImpl.java"));
        // Reads the mapper's tag dispatch: a branch "layout/activity_add_standards_0".equals(tag))
        // { return new ActivityAddStandardsBindingImpl( maps activity_add_standards to
        // ActivityAddStandardsBinding; branches written another way are not found and get no
        // class.
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)BindingImpl\\(").matcher(mapper);
        while (m.find()) classOf.put(m.group(1), m.group(2) + "Binding");

        Map<String, Element> roots = new LinkedHashMap<>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // getAttributeNS only matches android:id and android:tag when the parser keeps namespaces.
        dbf.setNamespaceAware(true);
        for (String name : classOf.keySet()) {
            Path file = layoutDir.resolve(name + ".xml");
            // A layout that the mapper names but the resource folder lacks is passed over without
            // a message.
            if (!Files.exists(file)) continue;
            Element root = dbf.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
            // Only a root carrying exactly the tag the mapper dispatches on gets a binding; any
            // other root is reported and skipped.
            if (!("layout/" + name + "_0").equals(root.getAttributeNS(ANDROID, "tag"))) {
                System.err.println("Bindings: " + file + ": root lacks android:tag=\"layout/" + name + "_0\", no binding");
                continue;
            }
            roots.put(name, root);
        }
        int written = 0;
        for (Map.Entry<String, Element> e : roots.entrySet()) {
            String name = e.getKey(), cls = classOf.get(name);
            // A class counts as present when the tree holds its source file; with both present the
            // layout is not even parsed.
            boolean treeBinding = Files.exists(treeDir.resolve(cls + ".java"));
            boolean treeImpl = Files.exists(treeDir.resolve(cls + "Impl.java"));
            if (treeBinding && treeImpl) continue;
            Layout layout = parse(name, e.getValue());
            // This one list fixes the Binding's fields, its constructor parameters and the Impl's
            // super arguments, so the two classes agree on order.
            List<String[]> params;                  // {type, name} in constructor order
            // Binding missing, Impl present: the Binding is shaped after the Impl's existing super
            // call so that call compiles.
            if (treeImpl) {
                params = paramsOfImpl(layout, treeDir.resolve(cls + "Impl.java"));
            } else if (treeBinding) {
                params = paramsOfBinding(cls, treeDir.resolve(cls + ".java"));
            } else {
                params = new ArrayList<>();
                List<V> all = new ArrayList<>(layout.views);
                if (layout.root != null) all.add(layout.root);
                // With neither class present the order is by field name in String order, so
                // upper-case names sort before lower-case ones, e.g. QRcode before ivImg.
                all.sort(Comparator.comparing(v -> v.field));
                for (V v : all) params.add(new String[] {v.type, v.field});
            }
            // Each class is written only where the tree has no source of its own.
            if (!treeBinding) { write(cls, binding(layout, cls, params)); written++; }
            if (!treeImpl) { write(cls + "Impl", impl(layout, cls, params)); written++; }
        }
        System.out.println("Bindings: " + roots.size() + " binding layouts of " + classOf.size()
                + " in the mapper; wrote " + written + " classes to " + outDir);
    }

    static void write(String cls, String src) throws IOException {
        // Files.writeString with no options creates the file or truncates an existing one.
        Files.writeString(outDir.resolve(cls + ".java"), src);
    }

    // ---- layouts ----

    static Layout parse(String name, Element root) {
        Layout layout = new Layout();
        layout.name = name;
        layout.rootType = viewType(root);
        // A root with an id becomes view slot 0; rootType is kept separately because impl also
        // needs it for mboundView0 when the root has no id.
        String id = root.getAttributeNS(ANDROID, "id");
        if (!id.isEmpty()) {
            layout.root = view(id, layout.rootType);
            layout.root.slot = 0;
        }
        Set<String> fields = new HashSet<>();
        // Reserving the root's field first means a descendant whose id camelCases to the same name
        // is dropped by walk.
        if (layout.root != null) fields.add(layout.root.field);
        walk(layout, root, fields);
        return layout;
    }

    /** The views with ids under parent, in document order; no layout gives an include an id. */
    static void walk(Layout layout, Element parent, Set<String> fields) {
        // Depth-first, each parent before its children, so slots follow document order; every call
        // reads and advances the shared layout.slots.
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            // Text and comment nodes are skipped.
            if (!(n instanceof Element)) continue;
            Element el = (Element) n;
            // The continue comes before the recursive call, so nothing inside an include element
            // is visited or given a slot.
            if (el.getTagName().equals("include")) continue;
            String id = el.getAttributeNS(ANDROID, "id");
            // The warning does not stop the view: it is still matched by its id below.
            if (el.getAttributeNS(ANDROID, "tag").startsWith("binding_")) {
                System.err.println("Bindings: " + layout.name + ".xml: a generated Impl maps views by id, not by tag "
                        + el.getAttributeNS(ANDROID, "tag"));
            }
            if (!id.isEmpty()) {
                V v = view(id, viewType(el));
                // fields.add returns false for a field already taken, so of @+id/tv_name and a
                // later @id/tv_name only the first gets a slot, and the dropped one uses none;
                // tv_name and tvName collide the same way.
                if (fields.add(v.field)) {
                    v.slot = layout.slots++;
                    layout.views.add(v);
                }
            }
            // Children are walked whether or not this element had an id.
            walk(layout, el, fields);
        }
    }

    static V view(String id, String type) {
        V v = new V();
        // The name after the slash, e.g. @+id/iv_img gives iv_img; with no slash indexOf gives -1
        // and the whole string is used.
        String idName = id.substring(id.indexOf('/') + 1);
        // Any id containing android: is a framework id: @android:id/list gives android.R.id.list,
        // every other id the app's R.
        v.idRef = (id.contains("android:") ? "android.R" : R) + ".id." + idName;
        v.field = camel(idName);
        v.type = type;
        return v;
    }

    /** The class a layout element inflates to, as LayoutInflater resolves a short name. */
    static String viewType(Element el) {
        // A <view class=...> element takes its class attribute, read without a namespace.
        String tag = el.getTagName().equals("view") ? el.getAttribute("class") : el.getTagName();
        // Qualified names pass through with the nested-class $ turned into the dot Java source
        // needs, e.g. a.b.Outer$Inner becomes a.b.Outer.Inner.
        if (tag.contains(".")) return tag.replace('$', '.');
        // Short names go to android.view or android.webkit for the listed ones and to
        // android.widget for all others, e.g. TextView gives android.widget.TextView.
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "TextureView": case "SurfaceView":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit." + tag;
            default:
                return "android.widget." + tag;
        }
    }

    /** iv_img -> ivImg; the first letter stays as written (QRcode, SelectState). */
    static String camel(String id) {
        // Example iv_img: i and v are appended, the underscore sets upper, so the next i becomes
        // I, giving ivImg.
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char c : id.toCharArray()) {
            // Underscores and characters not allowed in identifiers are dropped and capitalise the
            // next kept character, but only once something has been kept: _foo gives foo, a__b
            // gives aB, and a digit passes unchanged and clears the flag.
            if (!Character.isJavaIdentifierPart(c) || c == '_') {
                upper = sb.length() > 0;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }

    // ---- the tree's classes ----

    static String stripComments(String src) {
        return src.replaceAll("(?s)/\\*.*?\\*/", " ").replaceAll("//[^\\n]*", " ");
    }

    /**
     * Only single-type imports match, mapping simple to full name, e.g. import
     * android.widget.TextView; gives TextView -> android.widget.TextView; wildcard imports end in
     * * and are not matched.
     */
    static Map<String, String> imports(String src) {
        Map<String, String> map = new HashMap<>();
        Matcher m = Pattern.compile("import\\s+([\\w.]+)\\.(\\w+)\\s*;").matcher(src);
        while (m.find()) map.put(m.group(2), m.group(1) + "." + m.group(2));
        return map;
    }

    static String resolve(String type, Map<String, String> imports) {
        // A simple name with no import stays simple, and the generated source then names that type
        // unqualified.
        return type.contains(".") ? type : imports.getOrDefault(type, type);
    }

    /** The tree Binding's constructor parameters after the three that every binding has. */
    static List<String[]> paramsOfBinding(String cls, Path file) throws IOException {
        String src = stripComments(Files.readString(file));
        Map<String, String> imports = imports(src);
        // The first protected constructor of cls is taken; its parameter text runs up to the first
        // closing parenthesis.
        Matcher m = Pattern.compile("protected\\s+" + cls + "\\s*\\(([^)]*)\\)").matcher(src);
        if (!m.find()) throw new IllegalStateException(file + ": no constructor");
        String[] parts = m.group(1).split(",");
        List<String[]> params = new ArrayList<>();
        // Starting at 3 skips the bindingComponent, root and localFieldCount parameters, which the
        // generated Impl passes itself.
        for (int i = 3; i < parts.length; i++) {
            // Annotations are removed and the last two words are kept as type and name, so final
            // TextView tvName gives {TextView, tvName}, with the type resolved through the
            // imports.
            String[] words = parts[i].replaceAll("@[\\w.]+", " ").trim().split("\\s+");
            // Fragments of fewer than two words are skipped.
            if (words.length < 2) continue;
            params.add(new String[] {resolve(words[words.length - 2], imports), words[words.length - 1]});
        }
        return params;
    }

    /** The tree Impl's super call: each cast's type, named by the id its slot has in the Impl's table. */
    static List<String[]> paramsOfImpl(Layout layout, Path file) throws IOException {
        String src = stripComments(Files.readString(file));
        Map<String, String> imports = imports(src);
        Map<Integer, String> idOfSlot = new HashMap<>();
        // Builds slot -> field from calls like sViewsWithIds.put(R.id.tv_name, 2), with or without
        // a package before R, giving 2 -> tvName.
        Matcher m = Pattern.compile("sViewsWithIds\\.put\\(\\s*(?:[\\w.]*\\.)?R\\.id\\.(\\w+)\\s*,\\s*(\\d+)\\s*\\)").matcher(src);
        while (m.find()) idOfSlot.put(Integer.parseInt(m.group(2)), camel(m.group(1)));
        // The root is not in that table; when it has an id, its field names slot 0.
        if (layout.root != null) idOfSlot.put(0, layout.root.field);
        // Only the first super( call is read, up to the first ); after it.
        int start = src.indexOf("super(");
        String call = src.substring(start, src.indexOf(");", start));
        List<String[]> params = new ArrayList<>();
        // Each (Type) bindings[n] argument becomes a parameter in call order; bindingComponent,
        // root and 0 are not casts and do not match, in line with the three that paramsOfBinding
        // skips. E.g. (android.widget.TextView) bindings[2] with 2 -> tvName gives
        // {android.widget.TextView, tvName}.
        m = Pattern.compile("\\(\\s*([\\w.]+)\\s*\\)\\s*bindings\\[(\\d+)\\]").matcher(call);
        while (m.find()) {
            String field = idOfSlot.get(Integer.parseInt(m.group(2)));
            // A cast of a slot with no id in the table, such as bindings[0] when the root has no
            // id, stops the build.
            if (field == null) throw new IllegalStateException(file + ": no id for slot " + m.group(2));
            params.add(new String[] {resolve(m.group(1), imports), field});
        }
        return params;
    }

    // ---- generated sources ----

    static String binding(Layout layout, String cls, List<String[]> params) {
        // E.g. org.obvaren.bralelor.R.layout.activity_add_standards, used by every inflate and
        // bind overload.
        String layoutRef = R + ".layout." + layout.name;
        StringBuilder s = new StringBuilder();
        s.append("// Generated by build/Bindings.java from src/main/res/layout/").append(layout.name).append(".xml.\n");
        s.append("package org.obvaren.bralelor.databinding;\n\n");
        s.append("import android.support.annotation.NonNull;\nimport android.support.annotation.Nullable;\n\n");
        s.append("public abstract class ").append(cls).append(" extends android.databinding.ViewDataBinding {\n");
        // One public field per parameter, in params order.
        for (String[] p : params) {
            s.append("    @NonNull\n    public final ").append(p[0]).append(' ').append(p[1]).append(";\n");
        }
        // The constructor's extra parameters keep the params order that impl uses for its super
        // arguments, so the two classes line up.
        s.append("\n    protected ").append(cls).append("(Object _bindingComponent, android.view.View _root, int _localFieldCount\n");
        for (String[] p : params) s.append("        , ").append(p[0]).append(' ').append(p[1]).append('\n');
        s.append("    ) {\n        super(_bindingComponent, _root, _localFieldCount);\n");
        for (String[] p : params) s.append("        this.").append(p[1]).append(" = ").append(p[1]).append(";\n");
        s.append("    }\n\n");
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones
        // with it, which cast the result of ViewDataBinding.inflateInternal or bind for this
        // layout to cls.
        s.append("    @NonNull\n    public static ").append(cls).append(" inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {\n")
         .append("        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());\n    }\n");
        s.append("    @NonNull\n    @Deprecated\n    public static ").append(cls).append(" inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {\n")
         .append("        return (").append(cls).append(")android.databinding.ViewDataBinding.inflateInternal(inflater, ").append(layoutRef).append(", root, attachToRoot, bindingComponent);\n    }\n");
        s.append("    @NonNull\n    public static ").append(cls).append(" inflate(@NonNull android.view.LayoutInflater inflater) {\n")
         .append("        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());\n    }\n");
        s.append("    @NonNull\n    @Deprecated\n    public static ").append(cls).append(" inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {\n")
         .append("        return (").append(cls).append(")android.databinding.ViewDataBinding.inflateInternal(inflater, ").append(layoutRef).append(", null, false, bindingComponent);\n    }\n");
        s.append("    @NonNull\n    public static ").append(cls).append(" bind(@NonNull android.view.View view) {\n")
         .append("        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());\n    }\n");
        s.append("    @NonNull\n    @Deprecated\n    public static ").append(cls).append(" bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {\n")
         .append("        return (").append(cls).append(")bind(bindingComponent, view, ").append(layoutRef).append(");\n    }\n");
        s.append("}\n");
        return s.toString();
    }

    static String impl(Layout layout, String cls, List<String[]> params) {
        // Maps a Binding parameter name back to its view, the root included, to find its slot and
        // type.
        Map<String, V> byField = new HashMap<>();
        for (V v : layout.views) byField.put(v.field, v);
        if (layout.root != null) byField.put(layout.root.field, layout.root);
        StringBuilder s = new StringBuilder();
        s.append("// Generated by build/Bindings.java from src/main/res/layout/").append(layout.name).append(".xml.\n");
        s.append("package org.obvaren.bralelor.databinding;\n\n");
        s.append("import android.support.annotation.NonNull;\nimport android.support.annotation.Nullable;\nimport android.view.View;\n\n");
        s.append("public class ").append(cls).append("Impl extends ").append(cls).append("  {\n\n");
        s.append("    @Nullable\n    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;\n");
        s.append("    @Nullable\n    private static final android.util.SparseIntArray sViewsWithIds;\n");
        s.append("    static {\n");
        // sIncludes is always null because walk never records include elements.
        s.append("        sIncludes = null;\n");
        // The table holds only the non-root views, with their slots in document order; the root
        // stays out of it, and with no such views the table is null.
        if (layout.views.isEmpty()) {
            s.append("        sViewsWithIds = null;\n");
        } else {
            s.append("        sViewsWithIds = new android.util.SparseIntArray();\n");
            for (V v : layout.views) s.append("        sViewsWithIds.put(").append(v.idRef).append(", ").append(v.slot).append(");\n");
        }
        s.append("    }\n");
        // If a Binding parameter names the root (slot 0), that field already holds the root view;
        // otherwise the Impl keeps its own mboundView0 for it.
        String rootRef = null;
        for (String[] p : params) if (byField.containsKey(p[1]) && byField.get(p[1]).slot == 0) rootRef = p[1];
        if (rootRef == null) {
            s.append("    // views\n    @NonNull\n    private final ").append(layout.rootType).append(" mboundView0;\n");
        }
        // The public constructor sizes the bindings array by layout.slots, e.g. 3 for a root and
        // two views with ids, then hands it to the private one.
        s.append("\n    public ").append(cls).append("Impl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {\n")
         .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(layout.slots).append(", sIncludes, sViewsWithIds));\n    }\n");
        s.append("    private ").append(cls).append("Impl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
         .append("        super(bindingComponent, root, 0\n");
        for (String[] p : params) {
            V v = byField.get(p[1]);
            // A parameter with no matching view is passed null and reported, so the class still
            // compiles.
            if (v == null) {
                System.err.println("Bindings: " + layout.name + ".xml has no view with id for " + cls + "." + p[1] + ", passing null");
                s.append("            , null\n");
                continue;
            }
            String type = v.slot == 0 ? layout.rootType : v.type;
            // A type that differs from the parameter's is reported unless the view is a plain
            // android.view.View; the cast always uses the Binding's type p[0].
            if (!type.equals(p[0]) && !type.equals("android.view.View")) {
                System.err.println("Bindings: " + layout.name + ".xml: " + p[1] + " is a " + type + ", " + cls + " takes a " + p[0]);
            }
            s.append("            , (").append(p[0]).append(") bindings[").append(v.slot).append("]\n");
        }
        s.append("            );\n");
        if (rootRef == null) {
            // Assigned after super, as Java allows no field writes before it.
            s.append("        this.mboundView0 = (").append(layout.rootType).append(") bindings[0];\n");
            rootRef = "mboundView0";
        }
        // Clears the root's android:tag, the one checked against the mapper's dispatch, then
        // setRootTag ties this binding to the root and invalidateAll schedules a first pass.
        s.append("        this.").append(rootRef).append(".setTag(null);\n");
        s.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n");
        // With no variables, invalidateAll sets a single dirty bit and requests a rebind;
        // executeBindings only clears the flags, setVariable reports success for any id and
        // onFieldChange reports no change.
        s.append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n                mDirtyFlags = 0x1L;\n        }\n        requestRebind();\n    }\n\n");
        s.append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n        return false;\n    }\n\n");
        s.append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n        boolean variableSet = true;\n            return variableSet;\n    }\n\n");
        s.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n\n");
        s.append("    @Override\n    protected void executeBindings() {\n        long dirtyFlags = 0;\n        synchronized(this) {\n            dirtyFlags = mDirtyFlags;\n            mDirtyFlags = 0;\n        }\n    }\n");
        // Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, so
        // hasPendingBindings stays true until the first executeBindings.
        s.append("    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
        return s.toString();
    }
}
