/*
 * Document kinds with the integer codes PixAccount stores in tag 22.
 */
package api.messages;

public enum DocumentType {
    CPF(1),
    CNPJ(2);
    
    public final int code;

    DocumentType(int code) {
        this.code = code;
    }
}
