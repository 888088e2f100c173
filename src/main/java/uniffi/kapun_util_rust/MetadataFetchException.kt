/*
 * Why metadata could not be fetched; each variant's v1 is also its message.
 * FfiConverterTypeMetadataFetchError carries it across the FFI.
 */
package uniffi.kapun_util_rust

public sealed class MetadataFetchException(message: String) : Exception(message) {
  public class FetchFailed(val v1: String) : MetadataFetchException(v1)
  public class BuildTrustException(val v1: String) : MetadataFetchException(v1)
}
