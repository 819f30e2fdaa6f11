package unnamed;

/** A server call's outcome: the HTTP code, the parsed body, and the error if the call failed. */
public class ApiResult {

    public static class Response {
        public final int code;

        public Response(int code) {
            this.code = code;
        }
    }

    public final Response response;
    public final Object body;
    public final Throwable error;

    public ApiResult(int code, Object body, Throwable error) {
        this.response = new Response(code);
        this.body = body;
        this.error = error;
    }
}
