/**
 * Keeps static registries of textures and scenes in parallel arrays, with one index per
 * registration in call order. Each registration copies every array into a new one a single slot
 * longer. Lookups scan linearly by id, take the first match, mark the entry loaded and build the
 * object on first request. For scenes, the first getScene returns the cached instance itself and
 * later calls return copies until releaseScene destroys it. At least one register call must
 * precede the matching lookup, because lookups read the arrays without a null check.
 */
public final class ResourceRegistry {
    /**
     * The ids, resources, paths and resourceLoaded arrays share indexes. Duplicate ids are
     * accepted, but only the first is ever found.
     */
    private static int[] ids;
    private static Resource[] resources;
    private static String[] paths;
    /**
     * Set to true by each lookup of that id.
     */
    private static boolean[] resourceLoaded;
    private static int[] sceneIds;
    private static TimedActor[] sceneObjects;
    /**
     * -1 selects a ModelNode. Any other value is passed as the AnimatedModel size.
     */
    private static int[] sceneSizes;
    private static String[] scenePaths;
    private static boolean[] sceneLoaded;
    /**
     * Integer.MIN_VALUE means the scene gets no textures.
     */
    private static int[] sceneResourceIds;
    /**
     * -1 gives an animated scene layer 1. ModelNode scenes never have their layer set here.
     */
    private static int[] sceneLayers;

    public static void registerResource(int id, String path) {
        if (paths == null) {
            paths = new String[1];
            paths[0] = path;
            resources = new Resource[1];
            ids = new int[1];
            ids[0] = id;
            resourceLoaded = new boolean[1];
            resourceLoaded[0] = false;
        } else {
            String[] newPaths = new String[paths.length + 1];
            System.arraycopy(paths, 0, newPaths, 0, paths.length);
            newPaths[paths.length] = path;
            paths = newPaths;
            Resource[] newResources = new Resource[resources.length + 1];
            System.arraycopy(resources, 0, newResources, 0, resources.length);
            // The new resource slot is left null until getResource first builds it.
            resources = newResources;
            int[] newIds = new int[ids.length + 1];
            System.arraycopy(ids, 0, newIds, 0, ids.length);
            newIds[ids.length] = id;
            ids = newIds;
            boolean[] newLoaded = new boolean[resourceLoaded.length + 1];
            System.arraycopy(resourceLoaded, 0, newLoaded, 0, resourceLoaded.length);
            newLoaded[resourceLoaded.length] = false;
            resourceLoaded = newLoaded;
        }
    }

    public static void registerScene(int id, String path, int size, int resourceId) {
        // Registers with layer -1, which means the default layer.
        registerScene(id, path, size, resourceId, -1);
    }

    public static void registerScene(int id, String path, int size, int resourceId, int layer) {
        if (scenePaths == null) {
            scenePaths = new String[1];
            scenePaths[0] = path;
            sceneSizes = new int[1];
            sceneSizes[0] = size;
            sceneObjects = new TimedActor[1];
            sceneIds = new int[1];
            sceneIds[0] = id;
            sceneLoaded = new boolean[1];
            sceneLoaded[0] = false;
            sceneResourceIds = new int[1];
            sceneResourceIds[0] = resourceId;
            sceneLayers = new int[1];
            sceneLayers[0] = layer;
        } else {
            String[] newPaths = new String[scenePaths.length + 1];
            System.arraycopy(scenePaths, 0, newPaths, 0, scenePaths.length);
            newPaths[scenePaths.length] = path;
            scenePaths = newPaths;
            int[] newParams = new int[sceneSizes.length + 1];
            System.arraycopy(sceneSizes, 0, newParams, 0, sceneSizes.length);
            newParams[sceneSizes.length] = size;
            sceneSizes = newParams;
            TimedActor[] newObjects = new TimedActor[sceneObjects.length + 1];
            System.arraycopy(sceneObjects, 0, newObjects, 0, sceneObjects.length);
            sceneObjects = newObjects;
            int[] newIds = new int[sceneIds.length + 1];
            System.arraycopy(sceneIds, 0, newIds, 0, sceneIds.length);
            newIds[sceneIds.length] = id;
            sceneIds = newIds;
            boolean[] newLoaded = new boolean[sceneLoaded.length + 1];
            System.arraycopy(sceneLoaded, 0, newLoaded, 0, sceneLoaded.length);
            newLoaded[sceneLoaded.length] = false;
            sceneLoaded = newLoaded;
            int[] newResourceIds = new int[sceneResourceIds.length + 1];
            System.arraycopy(sceneResourceIds, 0, newResourceIds, 0, sceneResourceIds.length);
            newResourceIds[sceneResourceIds.length] = resourceId;
            sceneResourceIds = newResourceIds;
            int[] newLayers = new int[sceneLayers.length + 1];
            System.arraycopy(sceneLayers, 0, newLayers, 0, sceneLayers.length);
            newLayers[sceneLayers.length] = layer;
            sceneLayers = newLayers;
        }
    }

    public static Resource getResource(int id) {
        for (int index = 0; index < ids.length; ++index) {
            if (id == ids[index]) {
                resourceLoaded[index] = true;
                if (resources[index] == null) {
                    // Builds a TextureSet from the entry's single path on first lookup and caches
                    // it for later calls.
                    resources[index] = new TextureSet(new String[]{paths[index]});
                    return resources[index];
                } else {
                    return resources[index];
                }
            }
        }

        return null;
    }

    public static TimedActor getScene(int id) {
        for (int index = 0; index < sceneIds.length; ++index) {
            if (id == sceneIds[index]) {
                sceneLoaded[index] = true;
                if (sceneObjects[index] == null) {
                    if (sceneSizes[index] == -1) {
                        // A scene whose size was registered as -1 is loaded as a ModelNode, so no
                        // layer is set.
                        sceneObjects[index] = new ModelNode(scenePaths[index]);
                    } else {
                        sceneObjects[index] = new AnimatedModel(scenePaths[index], sceneSizes[index]);
                        if (sceneObjects[index] != null) {
                            if (sceneLayers[index] == -1) {
                                sceneObjects[index].setLayer(1);
                            } else {
                                sceneObjects[index].setLayer(sceneLayers[index]);
                            }
                        }
                    }

                    // May build and cache the referenced texture set through getResource.
                    if (sceneObjects[index] != null && sceneResourceIds[index] != Integer.MIN_VALUE) {
                        sceneObjects[index].setTextures(getResource(sceneResourceIds[index]));
                    }

                    // The first request gets the cached instance itself, not a copy.
                    return sceneObjects[index];
                }

                // Later requests get a copy of the cached instance.
                return (TimedActor) sceneObjects[index].copy();
            }
        }

        return null;
    }

    /**
     * Destroys and clears every loaded entry with this id, so the next getScene rebuilds it. The
     * loaded flag is left set.
     */
    public static void releaseScene(int id) {
        for (int index = 0; index < sceneIds.length; ++index) {
            if (id == sceneIds[index] && sceneObjects[index] != null) {
                sceneObjects[index].destroy();
                sceneObjects[index] = null;
            }
        }

    }
}
